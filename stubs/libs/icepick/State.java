// Stand-in for Icepick (not served here): marks a field whose value is saved into and restored
// from the instance-state Bundle by the checked-in <Class>$$Icepick injector.
package icepick;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface State {
}
