// Stand-in for Icepick (not served here): the base of the <Class>$$Icepick injectors that the
// project holds, and the Helper they use to put and get each typed value under a key made of the
// injector's prefix and the field name.
package icepick;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

public class Injector {

    /** Injector of an object's @State fields; this base saves and restores nothing. */
    public static class Object<T> extends Injector {
        public void restore(T target, Bundle state) {
        }

        public void save(T target, Bundle state) {
        }
    }

    public static class Helper {
        private final String baseKey;

        /**
         * The bundlers map is ignored here, whereas Icepick's Helper keeps it for the
         * bundler-based put and get of custom types that this stub does not offer.
         */
        public Helper(String baseKey, Map<String, Bundler<?>> bundlers) {
            this.baseKey = baseKey;
        }

        private String key(String name) {
            return baseKey + name;
        }

        public int getInt(Bundle state, String name) {
            return state.getInt(key(name));
        }

        public void putInt(Bundle state, String name, int value) {
            state.putInt(key(name), value);
        }

        public long getLong(Bundle state, String name) {
            return state.getLong(key(name));
        }

        public void putLong(Bundle state, String name, long value) {
            state.putLong(key(name), value);
        }

        public boolean getBoolean(Bundle state, String name) {
            return state.getBoolean(key(name));
        }

        public void putBoolean(Bundle state, String name, boolean value) {
            state.putBoolean(key(name), value);
        }

        public double getDouble(Bundle state, String name) {
            return state.getDouble(key(name));
        }

        public void putDouble(Bundle state, String name, double value) {
            state.putDouble(key(name), value);
        }

        public String getString(Bundle state, String name) {
            return state.getString(key(name));
        }

        public void putString(Bundle state, String name, String value) {
            state.putString(key(name), value);
        }

        // Boxed values are kept as Serializable so that a null stays null after a restore.
        public Integer getBoxedInt(Bundle state, String name) {
            return (Integer) state.getSerializable(key(name));
        }

        public void putBoxedInt(Bundle state, String name, Integer value) {
            state.putSerializable(key(name), value);
        }

        public Long getBoxedLong(Bundle state, String name) {
            return (Long) state.getSerializable(key(name));
        }

        public void putBoxedLong(Bundle state, String name, Long value) {
            state.putSerializable(key(name), value);
        }

        public Double getBoxedDouble(Bundle state, String name) {
            return (Double) state.getSerializable(key(name));
        }

        public void putBoxedDouble(Bundle state, String name, Double value) {
            state.putSerializable(key(name), value);
        }

        public Boolean getBoxedBoolean(Bundle state, String name) {
            return (Boolean) state.getSerializable(key(name));
        }

        public void putBoxedBoolean(Bundle state, String name, Boolean value) {
            state.putSerializable(key(name), value);
        }

        public <P extends Parcelable> P getParcelable(Bundle state, String name) {
            return state.getParcelable(key(name));
        }

        public void putParcelable(Bundle state, String name, Parcelable value) {
            state.putParcelable(key(name), value);
        }

        public <P extends Parcelable> ArrayList<P> getParcelableArrayList(Bundle state, String name) {
            return state.getParcelableArrayList(key(name));
        }

        public void putParcelableArrayList(Bundle state, String name, ArrayList<? extends Parcelable> value) {
            state.putParcelableArrayList(key(name), value);
        }

        @SuppressWarnings("unchecked")
        public <S extends Serializable> S getSerializable(Bundle state, String name) {
            return (S) state.getSerializable(key(name));
        }

        public void putSerializable(Bundle state, String name, Serializable value) {
            state.putSerializable(key(name), value);
        }
    }
}
