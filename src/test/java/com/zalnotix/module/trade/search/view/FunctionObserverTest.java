/*
 * Checks that FunctionObserver, which wraps a Kotlin Function1 as a LiveData observer, compares
 * equal by the function it wraps. A second wrapper built around the same lambda must remove the
 * first from a MutableLiveData.
 */
package com.zalnotix.module.trade.search.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FunctionObserverTest {

    @Test
    public void aFreshWrapperOfTheSameFunctionRemovesTheObserver() {
        List<Object> seen = new ArrayList<>();
        Function1<Object, Unit> onValue = value -> {
            seen.add(value);
            return Unit.INSTANCE;
        };
        MutableLiveData<Object> data = new MutableLiveData<>();
        data.observeForever(new FunctionObserver(onValue));
        data.setValue("a");

        // Removal uses a fresh wrapper, so it only works if the two wrappers are equal; a count of
        // one shows that "b" was never delivered.
        data.removeObserver(new FunctionObserver(onValue));
        data.setValue("b");

        assertEquals(1, seen.size());
        assertEquals("a", seen.get(0));
        assertFalse(data.hasObservers());
    }
}
