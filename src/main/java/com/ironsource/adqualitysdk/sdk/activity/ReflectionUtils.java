/*
 * Resolves classes, constructors and methods by reflection from runtime argument values, and
 * caches the methods it resolves. findMethod builds a MethodKey from the target's class, the
 * method name and the runtime classes of the arguments, then checks the shared cache. On a miss it
 * scans public methods, filtering by name, parameter count and static flag, and tests each
 * argument with parametersMatch and isArgumentAssignable, which accept boxed values for primitive
 * parameters, including widening. newInstance uses the same matching for constructors, while
 * newInstanceWithTypes and getMethodByTypes take exact parameter types. Log text comes from
 * constants decoded by decodeString, which needs keySeed to be set in the static initializer
 * first.
 */
package com.ironsource.adqualitysdk.sdk.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * All members are static, so the two counter fields and methodCache are shared by every caller in
 * the process.
 */
public class ReflectionUtils {

    /**
     * Paired with stateCounter: each method sets one from the other plus a constant, taken modulo
     * 128, so both stay in 0..127, and the parity of the new value picks which of two branches a
     * method takes.
     */
    private static int stepCounter;
    private static long keySeed;
    /**
     * Shared across threads, hence the concurrent map. Only successful lookups are stored, because
     * ConcurrentHashMap rejects null values, so a method that is not found is searched again on
     * every call.
     */
    private static Map<MethodKey, Method> methodCache;
    private static int stateCounter;

    static {
        // Runs once at class load. keySeed must be set before any decodeString call, and the last
        // assignment leaves stateCounter at (0 + 21) % 128 = 21 because stepCounter is still zero
        // at that point.
        stateCounter = 1;
        initKeySeed();
        methodCache = new ConcurrentHashMap<MethodKey, Method>();
        int counter = stepCounter + 21;
        stateCounter = counter % 128;
    }

    // Cache key for resolved methods: target class, method name and argument types
    static final class MethodKey {

        /**
         * The four char constants are the key words mixed into each round of decryptText; sState
         * and sCounter are this nested class's own counter pair.
         */
        private static char keyA = '\uDA35';
        private static int sState = 1;
        private static char keyB = '\uAC1D';
        private static int sCounter;
        private static char keyC = '\uAF5C';
        private static char keyD = '\u8156';

        /**
         * The class is the target itself when a Class is passed, otherwise the target's runtime
         * class; paramTypes is the list from toClassList, stored directly without a copy.
         */
        private Class clazz;
        private String name;
        private List<Class> paramTypes;

        /**
         * A null target throws here, since getClass is called on it after the instanceof test
         * fails.
         */
        public MethodKey(Object target, String methodName, List<Class> paramTypes) {
            if (target instanceof Class)
                clazz = (Class) target;
            else
                clazz = target.getClass();
            name = methodName;
            this.paramTypes = paramTypes;
        }

        /**
         * Two keys are equal when the class, the name and the parameter type lists (compared
         * element by element by List.equals) all match. sCounter is never written in this code, so
         * in the identity case counter is 0 + 115 = 115, which is odd, and the method returns true
         * without entering the inner block.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this != obj) {
                if (obj != null && getClass() == obj.getClass()) {
                    MethodKey other = (MethodKey) obj;
                    if (!clazz.equals(other.clazz)) {
                        int counter = sCounter + 7;
                        sState = counter % 128;
                        return false;
                    }
                    if (!name.equals(other.name)) {
                        int counter = sCounter + 21;
                        sState = counter % 128;
                        return false;
                    }
                    return paramTypes.equals(other.paramTypes);
                }
                int counter = sCounter + 71;
                sState = counter % 128;
                return false;
            }
            int counter = sCounter + 115;
            sState = counter % 128;
            if ((counter % 2 != 0 ? 1 : 0) != 1) {
                try {
                    int length = ((Object[]) null).length;
                    return true;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return true;
        }

        /**
         * Because sCounter stays 0, counter is 47, which is odd, so the ternary yields 12, which
         * is not 2. The usual combination (clazz * 31 + name) * 31 + paramTypes is returned, built
         * from the same three parts that equals compares.
         */
        @Override
        public final int hashCode() {
            int counter = sCounter + 47;
            sState = counter % 128;
            int hash = (counter % 2 == 0 ? 2 : 12) != 2
                    ? (clazz.hashCode() * 31 + name.hashCode()) * 31 + paramTypes.hashCode()
                    : (clazz.hashCode() >>> 94) + name.hashCode() << 98 >> paramTypes.hashCode();
            int counter2 = sCounter + 119;
            sState = counter2 % 128;
            return hash;
        }

        /**
         * Builds a readable description: decoded label pieces, then the class, the name in single
         * quotes, the parameter type list and a closing brace. findMethod appends it to its log
         * message when a cached method no longer fits the values.
         */
        @Override
        public final String toString() {
            StringBuilder builder;
            int counter;
            String s = decryptText("", 17 - ExpandableListView.getPackedPositionType(0L)).intern();
            builder = new StringBuilder(s);

            s = decryptText("", 13 - ExpandableListView.getPackedPositionGroup(0L)).intern();
            builder.append(s);
            builder.append(clazz);

            s = decryptText("", 15 - (ViewConfiguration.getEdgeSlop() >> 16)).intern();
            builder.append(s);
            builder.append(name);
            builder.append('\'');

            s = decryptText("", KeyEvent.keyCodeFromString("") + 14).intern();
            builder.append(s);
            builder.append(paramTypes);
            builder.append('}');


            s = builder.toString();
            counter = sCounter + 57;
            sState = counter % 128;
            return s;
        }

        // Decodes an obfuscated string constant, two characters per block
        private static String decryptText(String encryptedText, int length)

        {
            // BlockCipher.index is a shared static cursor, so the whole decode holds
            // BlockCipher.lock; without the lock, two threads would move each other's position.
            synchronized (BlockCipher.lock)
            {
                int i;
                char[] buffer = encryptedText != null ? encryptedText.toCharArray() : null;
                BlockCipher.index = 0;
                // Input is read two characters at a time, including buffer[index + 1], so the text
                // must have even length; only the first length characters of the result are
                // returned.
                char[] result = new char[buffer.length];
                char[] block = new char[2];
                while (BlockCipher.index < buffer.length)
                {
                    block[0] = buffer[BlockCipher.index];
                    block[1] = buffer[BlockCipher.index+1];
                    // Each pair runs 16 rounds, and each round undoes one mixing step using the
                    // key words and a running sum that starts at a fixed value and drops by a
                    // fixed step. Char arithmetic wraps at 16 bits.
                    int sum = 0xe370;
                    for (i = 0; i < 16; i++) {
                        block[1] -= ((block[0] << 4) + keyB) ^ (block[0] + sum) ^ ((block[0] >>> 5) + keyC);
                        block[0] -= ((block[1] << 4) + keyA) ^ (block[1] + sum) ^ ((block[1] >>> 5) + keyD);
                        sum -= 0x9E37;
                    }
                    result[BlockCipher.index] = block[0];
                    result[BlockCipher.index+1] = block[1];
                    BlockCipher.index+=2;
                }
                return new String(result, 0, length);
            }
        }
    }

    /**
     * Loads a class by its fully qualified name with Class.forName. Any Throwable, including
     * linkage and initializer errors, yields null, and the failure is reported through SdkLogger
     * only when logError is true.
     */
    public static Class forName(String className, boolean logError) {
        int counter = stateCounter + 51;
        stepCounter = counter % 128;
        try {
            return Class.forName(className);
        } catch (Throwable th) {
            if (logError) {
                // Tag, prefix and suffix are decoded only on failure and then interned, so
                // repeated failures reuse the same String instances.
                String tag = decodeString("", TextUtils.lastIndexOf("", '0') + 50628).intern();
                String prefix = decodeString("", 58510 - TextUtils.lastIndexOf("", '0', 0)).intern();
                String suffix = decodeString("", 31817 - KeyEvent.keyCodeFromString("")).intern();
                SdkLogger.logError(tag, new StringBuilder().append(prefix).append(className).append(suffix).toString(), th);
                int counter2 = stepCounter + 67;
                stateCounter = counter2 % 128;
            }
            return null;
        }
    }

    /**
     * Uses the public constructor whose declared parameter types equal paramTypes exactly, so the
     * lookup itself does no widening or boxing. A missing constructor reaches the caller as
     * NoSuchMethodException, and exceptions thrown by the constructor body arrive wrapped in
     * InvocationTargetException.
     */
    public static Object newInstanceWithTypes(Class clazz, List<Object> params, Class... paramTypes) throws Exception {
        int i;
        int counter = stateCounter + 23;
        stepCounter = counter % 128;
        if (counter % 2 != 0)
            i = 'H';
        else
            i = 16;
        Constructor constructor = clazz.getConstructor(paramTypes);
        // toArray keeps list order, which must match paramTypes position by position.
        Object[] objs = params.toArray();
        Object result;
        if (i != 72)
            result = constructor.newInstance(objs);
        else {
            result = constructor.newInstance(objs);
            try {
                i = 50 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        return result;
    }

    /**
     * Picks a constructor from the runtime values in params through findConstructor, then invokes
     * it with the same values; Constructor.newInstance does the unboxing and widening that
     * isArgumentAssignable accepts.
     */
    public static Object newInstance(Class clazz, List<Object> params) throws Exception {
        int counter = stepCounter + 13;
        stateCounter = counter % 128;
        Constructor constructor = findConstructor(clazz, params);
        Object result = constructor.newInstance(params.toArray());
        int counter2 = stepCounter + 95;
        stateCounter = counter2 % 128;
        int i2;
        if (counter2 % 2 == 0)
            i2 = 9;
        else
            i2 = 20;
        if (i2 != 9)
            return result;
        try {
            i2 = 75 / 0;
            return result;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Scans public constructors in the order getConstructors returns them, skipping any whose
     * parameter count differs from paramList, and returns the first whose parameters accept the
     * values. With overloads such as (int) and (long), both fit an Integer, and whichever comes
     * first in the array wins, not the most specific one.
     */
    private static Constructor findConstructor(Class clazz, List<Object> paramList) {
        int counter = stepCounter + 119;
        stateCounter = counter % 128;
        Constructor[] constructors = clazz.getConstructors();
        int count = constructors.length;
        int i = 0;
        for (int index = 0; index < count; index++) {
            int counter2 = stepCounter + 57;
            stateCounter = counter2 % 128;
            Constructor constructor;
            if (counter2 % 2 == 0) {
                constructor = constructors[index];
                int constructorParamCount = constructor.getParameterTypes().length;
                int paramCount = paramList.size();
                try {
                    int i5 = 75 / 0;
                } catch (Throwable th) {
                    throw th;
                }
                if (constructorParamCount != paramCount) {
                    continue;
                }
            } else {
                constructor = constructors[index];
                if ((constructor.getParameterTypes().length == paramList.size() ? 0 : 1) == 1) {
                    continue;
                }
            }
            if ((matchesConstructorParameters(constructor, paramList) ? 77 : 27) == 77)
                return constructor;
        }
        int counter2 = stepCounter + 117;
        stateCounter = counter2 % 128;
        int i3;
        if (counter2 % 2 == 0)
            i3 = 1;
        else
            i3 = i;
        if (i3 != 0) {
            try {
                ((ReflectionUtils) null).superHashCode();
                return null;
            } catch (Throwable th) {
                throw th;
            }
        }
        return null;
    }

    /**
     * Returns a public method callable with args, or null. For example, findMethod(someList,
     * "add", ["x"]) keys on the list's class, "add" and [String] and searches instance methods,
     * while passing a Class as target searches its static methods first.
     */
    public static Method findMethod(Object target, String methodName, List<Object> args) {
        // Null arguments become Object.class in the key, so calls that differ only in where nulls
        // sit, or that pass a plain Object, share one cache entry.
        MethodKey methodKey = new MethodKey(target, methodName, toClassList(args));
        Method method = methodCache.get(methodKey);
        Method result;
        if ((method != null ? 1 : 0) != 0) {
            int counter = stepCounter + 65;
            stateCounter = counter % 128;
            Class[] parameterTypes = method.getParameterTypes();
            // A cache hit is rechecked against the actual values, since a shared key can carry
            // values that do not fit. On a mismatch the key is logged and the fresh search below
            // replaces the entry.
            if (parametersMatch(parameterTypes, args)) {
                int counter2 = stateCounter + 47;
                stepCounter = counter2 % 128;
                return method;
            }
            else {
                String tag = decodeString("", 50627 - Color.argb(0, 0, 0, 0)).intern();
                String prefix = decodeString("", 59077 - (ViewConfiguration.getTouchSlop() >> 8)).intern();
                SdkLogger.logError(tag, new StringBuilder().append(prefix).append(methodKey).toString(), null);
            }
        }

        // For a Class target, static methods of that class are tried first, so an instance method
        // of the class itself is never returned on this path.
        if (target instanceof Class) {
            int counter = stateCounter + 111;
            stepCounter = counter % 128;
            result = findMethodInClass((Class) target, methodName, args, true);
            int counter2;
            // Fall back to the methods of java.lang.Class itself
            if ((result == null ? 86 : 14) == 86) {
                counter2 = stepCounter + 7;
                stateCounter = counter2 % 128;
                if (counter2 % 2 == 0) {
                    // findMethodInObject uses the runtime class of its argument, and
                    // Class.class.getClass() is Class.class, so this searches the instance methods
                    // of java.lang.Class, such as getName.
                    result = findMethodInObject(Class.class, methodName, args);
                    try {
                        ((ReflectionUtils) null).superHashCode();
                    }
                    catch (Throwable throwable) {
                        throw throwable;
                    }
                }
                else
                    result = findMethodInObject(Class.class, methodName, args);
            }
        } else
            result = findMethodInObject(target, methodName, args);
        // Only non-null results are stored; an existing entry under the same key is overwritten.
        if (result != null)
            methodCache.put(methodKey, result);
        return result;
    }

    /**
     * Maps each argument to its runtime class in order, using Object.class for null, so the result
     * always has the same length as args.
     */
    private static List<Class> toClassList(List<Object> args) {
        List<Class> classes = new ArrayList<Class>();
        Iterator<Object> items = args.iterator();
        while ((items.hasNext() ? 78 : 53) == 78) {

            int counter = stepCounter + 99;
            stateCounter = counter % 128;

            Object obj = items.next();
            int counter3;
            if ((obj != null ? 0 : 1) != 0)
                classes.add(Object.class);
            else {
                classes.add(obj.getClass());
                counter3 = stepCounter + 95;
                stateCounter = counter3 % 128;
            }
        }
        return classes;
    }

    /**
     * Searches only the public instance (non-static) methods of the target's runtime class.
     */
    private static Method findMethodInObject(Object target, String methodName, List<Object> args) {
        int counter = stepCounter + 7;
        stateCounter = counter % 128;
        return findMethodInClass(target.getClass(), methodName, args, false);
    }


    /**
     * Returns the first public method, inherited ones included, whose name, parameter count and
     * static flag match and whose parameters accept every value in paramList. getMethods has no
     * guaranteed order, so when several overloads fit, the one returned is simply the first in
     * that array.
     */
    private static Method findMethodInClass(Class clazz, String methodName, List<Object> paramList, boolean isStatic) {
        Method method;
        int counter;
        Method[] methods = clazz.getMethods();
        int count = methods.length;
        int index = 0;
        while ((index < count ? 1 : 0) != 0) {
            counter = stateCounter + 41;
            stepCounter = counter % 128;
            method = methods[index];
            // Name, parameter count and static flag are checked before the costlier per-argument
            // test. The count check is also what lets parametersMatch index paramList by parameter
            // position.
            if (method.getName().equals(methodName) && method.getParameterTypes().length == paramList.size() && ((Modifier.isStatic(method.getModifiers()) == isStatic ? 14: 98) == 14))
            {
                int counter3 = stepCounter + 35;
                stateCounter = counter3 % 128;
                if ((counter3 % 2 == 0 ? 64 : 90) != 90) {
                    boolean paramMatch = matchesMethodParameters(method, paramList);
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable th) {
                        throw th;
                    }
                    if (!paramMatch) {
                        index++;
                        continue;
                    }
                }
                else if (!matchesMethodParameters(method, paramList)) {
                    index++;
                    continue;
                }
                int counter4 = stateCounter + 73;
                stepCounter = counter4 % 128;
                if (counter4 % 2 != 0) {
                    try {
                        int i5 = 20 / 0;
                        return method;
                    } catch (Throwable th2) {
                        throw th2;
                    }
                }
                return method;
            }
            index++;
        }
        return null;
    }

    /**
     * Passes the method's declared parameter types to parametersMatch and returns its verdict.
     */
    private static boolean matchesMethodParameters(Method method, List<Object> paramList) {
        boolean result;
        int counter = stepCounter + 75;
        stateCounter = counter % 128;
        int counter2 = counter % 2;

        int i = 0;
        if (counter2 == 0) {
            i = 1;
        }

        Class<?>[] parameterTypes = method.getParameterTypes();
        if (i != 0) {
            result = parametersMatch(parameterTypes, paramList);

            try {
                String tempStr = null;
                tempStr.hashCode();
                return result;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            result = parametersMatch(parameterTypes, paramList);
        }
        return result;
    }

    /**
     * Same test as for methods, applied to the constructor's declared parameter types;
     * findConstructor has already made sure the counts are equal.
     */
    private static boolean matchesConstructorParameters(Constructor constructor, List<Object> paramList) {
        boolean result;
        int counter = stepCounter + 125;
        stateCounter = counter % 128;
        Class[] parameterTypes = constructor.getParameterTypes();
        result = parametersMatch(parameterTypes, paramList);
        int counter2 = stepCounter + 39;
        stateCounter = counter2 % 128;
        int i2;
        if(counter2 % 2 == 0)
            i2 = 73;
        else
            i2 = 56;

        if(i2 != 56)
        {
            try {
                int length = ((Object[]) null).length;
                return result;
            } catch (Throwable th) {
                throw th;
            }
        }
        return result;
    }

    // Null arguments only match non-primitive parameters
    private static boolean parametersMatch(Class[] classes, List<Object> paramsList) {

        // Walks the declared types by position and reads paramsList at the same index, so the
        // caller must supply at least classes.length values; an empty type array matches at once.
        int i = 0;
        int counter2;
        int counter = stateCounter + 55;
        stepCounter = counter % 128;

        while (i < classes.length) {
            Object obj = paramsList.get(i);
            // Object.class.isAssignableFrom is false only for primitive types, so a null passes
            // for any reference parameter and fails for a parameter such as int. Non-null values
            // go on to isArgumentAssignable.
            if (obj != null || Object.class.isAssignableFrom(classes[i])) {
                if (obj == null) {
                    i++;
                    continue;
                }

                counter2 = stateCounter + 107;
                stepCounter = counter2 % 128;
                if (counter2 % 2 != 0) {
                    boolean isAssignable = isArgumentAssignable(classes[i], obj);

                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable th) {
                        throw th;
                    }
                    if (isAssignable) {
                        i++;
                        continue;
                    }
                }
                else if (isArgumentAssignable(classes[i], obj)) {
                    i++;
                    continue;
                }
            }
            counter2 = stepCounter + 1;
            stateCounter = counter2 % 128;
            return false;
        }
        return true;
    }

    // Checks whether the argument fits the parameter type, allowing primitive widening
    private static boolean isArgumentAssignable(Class clazz, Object obj) {
        int counter = stepCounter + 109;
        stateCounter = counter % 128;

        // Each break matched jumps to the final return true; a value that passes no test reaches
        // the plain assignability check at the end.
        matched: {
            Class argType;
            // clazz.isAssignableFrom(byte.class) holds only when clazz is byte.class, and argType
            // is a concrete runtime class, so each test below pairs one exact primitive parameter
            // with one exact wrapper class.
            notByte: {
                if (counter % 2 == 0) {
                    argType = obj.getClass();
                    boolean isByte = clazz.isAssignableFrom(byte.class);
                    try {
                        int i = 12 / 0;
                    } catch (Throwable th) {
                        throw th;
                    }
                    if (!isByte) {
                        break notByte;
                    }
                } else {
                    argType = obj.getClass();
                    if (!clazz.isAssignableFrom(byte.class)) {
                        break notByte;
                    }
                }
                if (argType.isAssignableFrom(Byte.class)) {
                    break matched;
                }
            }

            // Accepted pairs: byte from Byte; short from Short or Byte; int from Integer, Short or
            // Byte; long from Long, Integer, Short or Byte; float from Float, Long, Integer, Short
            // or Byte; double from Double, Float, Long, Integer, Short or Byte; boolean from
            // Boolean. A long parameter with Integer 5 passes, while an int parameter with Long 5
            // fails.
            if (clazz.isAssignableFrom(short.class)) {
                int counter2 = stepCounter + 9;
                stateCounter = counter2 % 128;
                if (counter2 % 2 == 0) {
                    boolean typeTest = argType.isAssignableFrom(Short.class);
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable th) {
                        throw th;
                    }
                    if (typeTest) {
                        break matched;
                    }
                } else if (argType.isAssignableFrom(Short.class)) {
                    break matched;
                }
            }
            if (clazz.isAssignableFrom(short.class)) {
                int counter2 = stepCounter + 15;
                stateCounter = counter2 % 128;
                if (counter2 % 2 == 0) {
                    boolean typeTest = argType.isAssignableFrom(Byte.class);
                    try {
                        ((ReflectionUtils) null).superHashCode();
                    } catch (Throwable th) {
                        throw th;
                    }
                    if (typeTest) {
                        break matched;
                    }
                } else if (argType.isAssignableFrom(Byte.class)) {
                    break matched;
                }
            }
            if (clazz.isAssignableFrom(int.class)) {
                int counter2 = stateCounter + 85;
                stepCounter = counter2 % 128;
                if (counter2 % 2 != 0) {
                    boolean typeTest = argType.isAssignableFrom(Integer.class);
                    try {
                        ((ReflectionUtils) null).superHashCode();
                    } catch (Throwable th) {
                        throw th;
                    }
                    if (typeTest) {
                        break matched;
                    }
                } else if (argType.isAssignableFrom(Integer.class)) {
                    break matched;
                }
            }
            // The negated conjunctions reverse the sense: if any listed pair holds, the whole
            // condition is false, control leaves the labeled block, and the method returns true.
            if (!(clazz.isAssignableFrom(int.class) && argType.isAssignableFrom(Short.class))
                    && !(clazz.isAssignableFrom(int.class) && argType.isAssignableFrom(Byte.class))
                    && !(clazz.isAssignableFrom(long.class) && argType.isAssignableFrom(Long.class))
                    && !(clazz.isAssignableFrom(long.class) && argType.isAssignableFrom(Integer.class))) {
                if (clazz.isAssignableFrom(long.class)) {
                    int counter2 = stepCounter + 27;
                    stateCounter = counter2 % 128;
                    if (counter2 % 2 == 0) {
                        boolean typeTest = argType.isAssignableFrom(Short.class);
                        try {
                            int i = 79 / 0;
                        } catch (Throwable th) {
                            throw th;
                        }
                        if (typeTest) {
                            break matched;
                        }
                    } else if (argType.isAssignableFrom(Short.class)) {
                        break matched;
                    }
                }
                if (!(clazz.isAssignableFrom(long.class) && argType.isAssignableFrom(Byte.class))) {
                    if (clazz.isAssignableFrom(float.class)) {
                        int counter3 = stateCounter + 67;
                        stepCounter = counter3 % 128;
                        if (argType.isAssignableFrom(Float.class)) {
                            break matched;
                        }
                    }
                    if (!(clazz.isAssignableFrom(float.class) && argType.isAssignableFrom(Long.class))) {
                        if (clazz.isAssignableFrom(float.class)) {
                            int counter3 = stepCounter + 67;
                            stateCounter = counter3 % 128;
                            if (argType.isAssignableFrom(Integer.class)) {
                                break matched;
                            }
                        }
                        // Same pattern for the remaining float, double and boolean pairs; reaching
                        // the inside means no primitive pair applied.
                        if (!(clazz.isAssignableFrom(float.class) && argType.isAssignableFrom(Short.class))
                                && !(clazz.isAssignableFrom(float.class) && argType.isAssignableFrom(Byte.class))
                                && !(clazz.isAssignableFrom(double.class) && argType.isAssignableFrom(Double.class))
                                && !(clazz.isAssignableFrom(double.class) && argType.isAssignableFrom(Float.class))
                                && !(clazz.isAssignableFrom(double.class) && argType.isAssignableFrom(Long.class))
                                && !(clazz.isAssignableFrom(double.class) && argType.isAssignableFrom(Integer.class))
                                && !(clazz.isAssignableFrom(double.class) && argType.isAssignableFrom(Short.class))
                                && !(clazz.isAssignableFrom(double.class) && argType.isAssignableFrom(Byte.class))
                                && !(clazz.isAssignableFrom(boolean.class) && argType.isAssignableFrom(Boolean.class))) {
                            // A reference parameter accepts any argument of the same class or a
                            // subtype, so a CharSequence parameter takes a String, while a String
                            // parameter rejects a StringBuilder.
                            if (clazz != null) {
                                int counter2 = stateCounter + 117;
                                stepCounter = counter2 % 128;
                                if (clazz.isAssignableFrom(argType)) {
                                    int counter3 = stepCounter + 29;
                                    stateCounter = counter3 % 128;
                                    return true;
                                }
                            }
                            return false;
                        }
                    }
                }
            }
        }
        int counter2 = stepCounter + 37;
        stateCounter = counter2 % 128;
        return true;
    }

    /**
     * Looks up a public method by exact parameter types instead of by values. An instance target
     * searches its runtime class, and a Class target searches that class's public methods before
     * falling back to java.lang.Class. Unlike findMethod, it does not filter by the static flag
     * and does not touch the cache.
     */
    public static Method getMethodByTypes(Object target, String methodName, List<Class> paramTypes)
    {
        int counter = stateCounter + 125;
        stepCounter = counter % 128;
        int i = counter % 2;

        try {
            boolean isTargetClass;
            Class[] paramClasses;
            if ((i != 0 ? 71 : 9) != 71) {
                // toClassArray copies the list into the array form that getMethod needs, keeping
                // order.
                paramClasses = toClassArray(paramTypes);
                isTargetClass = target instanceof Class;
            }
            else {
                paramClasses = toClassArray(paramTypes);
                boolean isClass = target instanceof Class;
                try {
                    int i3 = 33 / 0;
                    isTargetClass = isClass;
                } catch (Throwable th) {
                    throw th;
                }
            }
            if (!isTargetClass) {
                return target.getClass().getMethod(methodName, paramClasses);
            }
            Method tempMethod;
            // Only this first lookup is caught here; a NoSuchMethodException from the fallback on
            // java.lang.Class goes to the outer handler, which logs and returns null.
            try {
                tempMethod = ((Class) target).getMethod(methodName, paramClasses);
            } catch (NoSuchMethodException e) {
                // Fall back to the methods of java.lang.Class itself
                return Class.class.getMethod(methodName, paramClasses);
            }
            int counter2 = stepCounter + 1;
            stateCounter = counter2 % 128;
            if (counter2 % 2 == 0) {
                try {
                    int i3 = 50 / 0;
                    return tempMethod;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return tempMethod;

        } catch (NoSuchMethodException e) {
            // Logs the method name and the target's string form. Other exceptions, such as
            // SecurityException, are not caught and reach the caller.
            String tag = decodeString("", 50627 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern();
            String unableText = decodeString("", 52709 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern();
            String entityText = decodeString("", 27823 - TextUtils.getOffsetBefore("", 0)).intern();
            SdkLogger.logError(tag, new StringBuilder().append(unableText).append(methodName).append(entityText).append(target).toString(), e);
        }
        return null;
    }

    /**
     * Returns a new array with all of toCopy followed by all of extra, leaving both inputs
     * unchanged. Lengths 3 and 2 give a length-5 array with extra at indexes 3 and 4. Either input
     * may be empty, but a null array throws when its length is read.
     */
    public static Field[] concatFields(Field toCopy[], Field extra[])
    {
        int counter = stateCounter + 123;
        stepCounter = counter % 128;
        int originalLength = toCopy.length;
        int extraLength = extra.length;
        int numberOfFields;

        numberOfFields = originalLength+extraLength;
        Field copy[] = new Field[numberOfFields];
        System.arraycopy(toCopy, 0, copy, 0, originalLength);
        System.arraycopy(extra, 0, copy, originalLength, extraLength);
        counter = stateCounter + 27;
        stepCounter = counter % 128;
        return copy;
    }

    /**
     * Same concatenation as concatFields, for methods. Both branches build the same new array,
     * toCopy first and then extra, with neither input modified.
     */
    public static Method[] concatMethods(Method toCopy[], Method extra[])
    {
        int counter = stepCounter + 71;
        stateCounter = counter % 128;
        int counter2 = counter % 2;
        Method copy[]=null;
        if((counter2 == 0 ? '4' : 4) != '4') {
            int numberOfMethods = toCopy.length;
            int extraLength = extra.length;
            counter = numberOfMethods + extraLength;
            copy = new Method[counter];
            System.arraycopy(toCopy, 0, copy, 0, numberOfMethods);
            System.arraycopy(extra, 0, copy, numberOfMethods, extraLength);
        }
        else {
            int numberOfMethods = toCopy.length;
            int extraLength = extra.length;
            counter = numberOfMethods + extraLength;
            copy = new Method[counter];
            System.arraycopy(toCopy, 0, copy, 0, numberOfMethods);
            System.arraycopy(extra, 0, copy,  numberOfMethods, extraLength);
        }
        counter = stepCounter + 71;
        stateCounter = counter % 128;
        if(counter % 2 != 0)
            counter2 = 0;
        else
            counter2 = 1;
        if(counter2 != 0) {

           try {
               ((ReflectionUtils) null).superHashCode();
               return copy;
           }
            catch(Throwable th) {
               throw th;
           }
        }
        return copy;
    }

    /**
     * Copies the list into an array of the same size in the same order; an empty list gives an
     * empty array, which getMethod treats as no parameters.
     */
    private static Class[] toClassArray(List<Class> paramTypes) {
        int i = 0;
        int counter = stateCounter + 31;
        stepCounter = counter % 128;

        Class[] classes = new Class[paramTypes.size()];
        while ((i < paramTypes.size() ? 1 : 0) == 1) {

            int counter2 = stepCounter + 101;
            stateCounter = counter2 % 128;
            if (counter2 % 2 == 0) {
                classes[i] = paramTypes.get(i);
                i++;
            }
            else {
                classes[i] = paramTypes.get(i);
                i++;
            }
        }
        return classes;
    }

    /**
     * A null class is rejected, while a null or empty whitelist allows everything. Otherwise
     * entries are tried in order: an empty entry admits classes in the default package, and any
     * other entry is a plain prefix of the full class name, so "com.a" admits both com.a.B and
     * com.ab.C.
     */
    public static boolean isInAllowedPackage(Class clazz, List<String> whitelists)
    {
        if ((clazz != null ? 0 : 1) != 1) {
            if(whitelists == null || whitelists.isEmpty())
                return true;
            Iterator<String> it = whitelists.iterator();
            int counter4;
            while(it.hasNext()) {
                counter4 = stateCounter + 55;
                stepCounter = counter4 % 128;
                String whitelist = it.next();
                // An empty entry allows classes in the default package
                if (whitelist.equals("") && (clazz.getPackage() == null || clazz.getPackage().getName().equals(""))
                        || !whitelist.equals("") && clazz.getName().startsWith(whitelist))
                    return true;
            }
            // When no entry matches, this utility's own class name is compared with a decoded
            // prefix. Only if the name does not start with it are classes in this utility's
            // package admitted.
            String entityStr = decodeString("", View.resolveSizeAndState(0, 0, 0) + 36997).intern();
            if (!ReflectionUtils.class.getName().startsWith(entityStr)) {
                int counter = stateCounter + 123;
                stepCounter = counter % 128;
                // Classes in this utility's own package are allowed
                if (ReflectionUtils.class.getPackage() == null && clazz.getPackage() == null
                        || ReflectionUtils.class.getPackage() != null && ReflectionUtils.class.getPackage().equals(clazz.getPackage()))
                    return true;
                counter = stepCounter + 51;
                stateCounter = counter % 128;
                return false;
            }
        }
        // Reached for a null class, and when this utility's name starts with the decoded prefix
        // and no whitelist entry matched.
        return false;
    }

    // Decodes an obfuscated string constant with a position-dependent XOR
    private static String decodeString(String input, int repeatCount) {
        // Each output char is the input char XOR index * repeatCount XOR keySeed. The (char) cast
        // keeps only the low 16 bits, so only the low 16 bits of keySeed and of the product affect
        // the result.
        char buffer[];
        if (input != null) {
            buffer = input.toCharArray();
        } else {
            buffer = null;
        }
        // XorCipher.multiplier and XorCipher.index are shared statics, so the lock keeps
        // concurrent decodes from overwriting each other's multiplier and cursor.
        synchronized(XorCipher.lock) {
            XorCipher.multiplier = repeatCount;
            char output[] = new char[buffer.length];
            for (XorCipher.index = 0; XorCipher.index < buffer.length; ) {
                int xorResult = buffer[XorCipher.index] ^ (XorCipher.index * XorCipher.multiplier) ^ (int) keySeed;
                output[XorCipher.index] = (char) xorResult;
                XorCipher.index++;
            }
            return new String(output);
        }
    }

    /**
     * Called from the static initializer before methodCache is created; decodeString reads
     * keySeed, so this must run before any decode.
     */
    static void initKeySeed() {
        keySeed = 725039630033411596L;
    }

    /**
     * Returns Object's identity-based hashCode for this instance, bypassing any override.
     */
    private int superHashCode() {
        return super.hashCode();
    }

}
