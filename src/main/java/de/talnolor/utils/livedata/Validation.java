package de.talnolor.utils.livedata;

import android.text.TextUtils;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import haf.LiveDataHelper;

public class Validation {

    /**
     * Returns a {@link LiveData} which is {@code true} if and only if the input LiveData is equal to the given reference value.
     *
     * @param input The input live data.
     * @param value The reference value
     * @param <T>   The type of the live data and reference value.
     */
    public static <T> LiveData<Boolean> equalTo(LiveData<T> input, final T value) {
        return LiveDataHelper.map(input, new Function<T, Boolean>() {
            @Override
            public Boolean apply(T t) {
                // Called on the reference value, so a null value throws, while a null input maps
                // to false.
                return value.equals(t);
            }
        });
    }

    /**
     * Returns a {@link LiveData} which is {@code true} if and only if the input {@link LiveData} is a string that contains an email-address.
     *
     * @param input A LiveData which is expected to contain an email-address.
     * @return A LiveData which is {@code true} if the input could have contained a valid email address. Note that this is not a 100% validation, the address could still be invalid.
     */
    public static LiveData<Boolean> isEmail(LiveData<String> input) {
        return LiveDataHelper.map(input, new Function<String, Boolean>() {
            @Override
            public Boolean apply(String s) {
                return s != null && s.matches(".+@.+\\..{2,}");
            }
        });
    }

    /**
     * True unless the string is null or has length zero. Whitespace-only input counts as not
     * empty.
     */
    public static LiveData<Boolean> notEmpty(LiveData<String> input) {
        return LiveDataHelper.map(input, new Function<String, Boolean>() {
            @Override
            public Boolean apply(String s) {
                return !TextUtils.isEmpty(s);
            }
        });
    }
}
