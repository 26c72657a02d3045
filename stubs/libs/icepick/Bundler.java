// Stand-in for Icepick (not served here): writes and reads one value of a type the Bundle has no
// put/get pair for.
package icepick;

import android.os.Bundle;

public interface Bundler<T> {
    void put(String key, T value, Bundle bundle);

    T get(String key, Bundle bundle);
}
