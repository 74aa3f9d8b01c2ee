/*
 * Checks that the validators' Boolean LiveData follow each change of their input string, including
 * empty and null input.
 */
package de.talnolor.utils.livedata;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ValidationTest {
    /**
     * The forever observer keeps the derived LiveData active, so later setValue calls on the input
     * reach it and getValue returns the current result.
     */
    private static <T> T value(LiveData<T> data) {
        data.observeForever(v -> { });
        return data.getValue();
    }

    @Test
    public void validatorsFollowTheirInput() {
        MutableLiveData<String> input = new MutableLiveData<>("a@b.de");
        LiveData<Boolean> email = Validation.isEmail(input);
        LiveData<Boolean> notEmpty = Validation.notEmpty(input);
        LiveData<Boolean> equal = Validation.equalTo(input, "x");
        assertEquals(true, value(email));
        assertEquals(true, value(notEmpty));
        assertEquals(false, value(equal));

        input.setValue("x");
        assertEquals(false, email.getValue());
        assertEquals(true, equal.getValue());

        input.setValue("");
        assertEquals(false, notEmpty.getValue());
        // Null makes all three false, even equalTo, whose target is the non-null "x".
        input.setValue(null);
        assertEquals(false, email.getValue());
        assertEquals(false, notEmpty.getValue());
        assertEquals(false, equal.getValue());
    }
}
