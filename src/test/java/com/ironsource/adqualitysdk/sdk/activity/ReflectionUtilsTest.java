/*
 * Checks ReflectionUtils against a small Target class. It covers finding methods and constructors
 * from argument values, finding them from explicit types, loading classes by name, joining
 * reflected member arrays and checking packages.
 */
package com.ironsource.adqualitysdk.sdk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReflectionUtilsTest {

    /**
     * label is built from both constructor arguments, so it shows which arguments a reflective
     * call used. For example, ("a", 7) gives "a7".
     */
    public static class Target {
        public final String label;

        public Target(String label, long size) {
            this.label = label + size;
        }

        public static double scale(double value, boolean twice) {
            return twice ? value * 2 : value;
        }

        public String describe(Object item) {
            return label + ":" + item;
        }
    }

    @Test
    public void findsMethodsThatFitTheArgumentsWithWidening() throws Exception {
        // Integer 3 must widen to double to fit scale(double, boolean). With twice true, invoking
        // the found method gives 3 × 2 = 6.0.
        List<Object> args = Arrays.asList(3, true);
        Method scale = ReflectionUtils.findMethod(Target.class, "scale", args);
        assertEquals(6.0, (double) scale.invoke(null, 3, true), 0);
        // Looking up the same name and arguments again returns the identical Method instance.
        assertSame(scale, ReflectionUtils.findMethod(Target.class, "scale", args));
        // A String cannot stand in for boolean, and null cannot fill the primitive double, so both
        // lookups find nothing.
        assertNull(ReflectionUtils.findMethod(Target.class, "scale", Arrays.asList(3, "true")));
        assertNull(ReflectionUtils.findMethod(Target.class, "scale", Arrays.asList(null, true)));

        Target target = new Target("t", 1);
        List<Object> nullItem = Collections.singletonList(null);
        // A null argument fits the Object parameter. Lookup from an instance searches that
        // instance's class.
        assertEquals("t1:null", ReflectionUtils.findMethod(target, "describe", nullItem).invoke(target, (Object) null));
        // Target declares no getSimpleName, so lookup from a Class also searches java.lang.Class's
        // own methods.
        assertEquals("getSimpleName", ReflectionUtils.findMethod(Target.class, "getSimpleName", Collections.emptyList()).getName());
    }

    @Test
    public void makesInstancesAndLooksUpMethodsByTypes() throws Exception {
        // The constructor is chosen from the values, with Integer 7 widening to the long
        // parameter, giving "a7".
        assertEquals("a7", ((Target) ReflectionUtils.newInstance(Target.class, Arrays.asList("a", 7))).label);
        // With explicit types, the constructor is picked by (String, long) and the values are
        // passed as they are, giving "b2".
        assertEquals("b2", ((Target) ReflectionUtils.newInstanceWithTypes(Target.class, Arrays.asList("b", 2L), String.class, long.class)).label);
        assertEquals("describe", ReflectionUtils.getMethodByTypes(new Target("c", 0), "describe", Collections.singletonList(Object.class)).getName());
        // As with getSimpleName, getName is found on Class, not on Target.
        assertEquals("getName", ReflectionUtils.getMethodByTypes(Target.class, "getName", Collections.emptyList()).getName());
        assertNull(ReflectionUtils.getMethodByTypes(Target.class, "absent", Collections.emptyList()));
        assertSame(String.class, ReflectionUtils.forName("java.lang.String", true));
        // An unknown class name gives null rather than throwing.
        assertNull(ReflectionUtils.forName("no.such.Type", true));
    }

    @Test
    public void concatenatesAndChecksPackages() {
        Method[] methods = Target.class.getDeclaredMethods();
        // concatFields keeps the first array's fields ahead of the second's; concatMethods's
        // length is the sum of both inputs.
        assertEquals(Arrays.asList(Target.class.getFields()[0], String.class.getFields()[0]),
                Arrays.asList(ReflectionUtils.concatFields(Target.class.getFields(), String.class.getFields())));
        assertEquals(methods.length * 2, ReflectionUtils.concatMethods(methods, methods).length);
        // A null package list allows a class, while a null class with a null list is refused.
        assertTrue(ReflectionUtils.isInAllowedPackage(String.class, null));
        assertTrue(ReflectionUtils.isInAllowedPackage(String.class, Collections.singletonList("java.lang")));
        assertFalse(ReflectionUtils.isInAllowedPackage(null, null));
    }
}
