package com.ironsource.adqualitysdk.sdk.activity;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

final class ActivityEventDispatcher$2 extends LifecycleListener {
    static int counterA = 1;
    private static long xorKey = -1736458371032147848L;
    private static long cipherKey = -4055850202943015665L;
    static int counterB;
    private ActivityEventDispatcher dispatcher;
    private List trackedActivities;

    ActivityEventDispatcher$2(ActivityEventDispatcher activityEventDispatcher, List list) {
        super();
        this.dispatcher = activityEventDispatcher;
        this.trackedActivities = list;
    }

    static void deliverEvent(ActivityEventDispatcher$2 owner, String str, List list) {
        int i = counterA + 117;
        counterB = i % 128;
        owner.sendEvent(str, false, list);
        int i2 = counterA + 69;
        counterB = i2 % 128;
    }

    @Override
    public final void onActivityPostDestroyed(Activity activity) {
        int i = counterB + 59;
        counterA = i % 128;
        dispatch(decodeXor("",
                (i % 2 == 0 ? 1 : 0) != 0 ? 18481 << ExpandableListView.getPackedPositionType(1L)
                : ExpandableListView.getPackedPositionType(0L) + 25087).intern(), activity);
        int i1 = counterA + 77;
        counterB = i1 % 128;
        if ((i1 % 2 != 0 ? 0 : 1) != 0) {
            return;
        }
        try {
            int i2 = 63 / 0;
            return;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public final void onActivityPreCreated(Activity activity) {
        int i = counterA + 29;
        counterB = i % 128;
        dispatch(((i % 2 != 0 ? 48 : 30) != 48
                ? decodeCipher("", 1 - (ViewConfiguration.getScrollDefaultDelay() >> 16))
                : decodeCipher("", 1 << (ViewConfiguration.getScrollDefaultDelay() << 26))).intern(), activity);
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        int i = counterB + 61;
        counterA = i % 128;
        int i1 = i % 2 == 0 ? 55 : 4;
        int i2 = 0;
        if (i1 != 4) {
            boolean listed = ActivityEventDispatcher.isActivityListed(activity, this.trackedActivities);
            try {
                int i3 = 87 / 0;
            } catch (Throwable th) {
                throw th;
            }
            if (listed) {
                dispatchWithBundle(decodeCipher("", 1 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern(), activity, bundle);
            }
        } else if (ActivityEventDispatcher.isActivityListed(activity, this.trackedActivities)) {
            dispatchWithBundle(decodeCipher("", 1 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern(), activity, bundle);
        }
        int i3 = counterA + 39;
        counterB = i3 % 128;
        if ((i3 % 2 != 0 ? 1 : i2) != 1) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        int i = counterA + 83;
        counterB = i % 128;
        if ((ActivityEventDispatcher.isActivityListed(activity, this.trackedActivities) ? 0 : 1) != 1) {
            int i2 = counterB + 83;
            counterA = i2 % 128;
            float length = PointF.length(0.0F, 0.0F);
            dispatch(decodeCipher("", (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 1).intern(), activity);
        }
        int i2 = counterB + 17;
        counterA = i2 % 128;
        if ((i2 % 2 == 0 ? 0 : 1) != 1) {
            try {
                int i3 = 33 / 0;
                return;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        if ((ActivityEventDispatcher.isActivityListed(activity, this.trackedActivities) ? 17 : 37) != 37) {
            int i = counterB + 91;
            counterA = i % 128;
            dispatch(((i % 2 == 0 ? 0 : 1) != 1
                    ? decodeXor("", 53549 % (ViewConfiguration.getTouchSlop() / 79))
                    : decodeXor("", (ViewConfiguration.getTouchSlop() >> 8) + 53549)).intern(), activity);
            int i1 = counterB + 81;
            counterA = i1 % 128;
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        int i = counterA + 119;
        counterB = i % 128;
        boolean listed = ActivityEventDispatcher.isActivityListed(activity, this.trackedActivities);
        int i2 = 0;
        if ((listed ? 0 : 1) != 1) {
            int i3 = counterA + 17;
            counterB = i3 % 128;
            dispatch((i3 % 2 != 0
                    ? decodeCipher("", -16777215 >>> Color.rgb(1, 1, 0))
                    : decodeCipher("", -16777215 - Color.rgb(0, 0, 0))).intern(), activity);
        }
        int i3 = counterA + 117;
        counterB = i3 % 128;
        if ((i3 % 2 != 0 ? 1 : i2) != 1) {
            return;
        }
        try {
            ((ActivityEventDispatcher$2) null).super$hashCode();
            return;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        int i = counterB + 19;
        counterA = i % 128;
        if ((ActivityEventDispatcher.isActivityListed(activity, this.trackedActivities) ? 65 : 31) != 31) {
            int i2 = counterB + 5;
            counterA = i2 % 128;
            dispatch(decodeXor("", Color.alpha(0) + 4637).intern(), activity);
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        int i = counterA + 7;
        counterB = i % 128;
        if ((ActivityEventDispatcher.isActivityListed(activity, this.trackedActivities) ? 1 : 0) == 1) {
            dispatch(decodeCipher("", (ViewConfiguration.getFadingEdgeLength() >> 16) + 1).intern(), activity);
            int i2 = counterA + 25;
            counterB = i2 % 128;
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        int i = counterA + 63;
        counterB = i % 128;
        dispatchCheck: {
            if ((i % 2 != 0 ? 47 : 60) != 60) {
                boolean listed = ActivityEventDispatcher.isActivityListed(activity, this.trackedActivities);
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable th) {
                    throw th;
                }
                if (!listed) {
                    break dispatchCheck;
                }
            } else if ((ActivityEventDispatcher.isActivityListed(activity, this.trackedActivities) ? 80 : 45) != 80) {
                break dispatchCheck;
            }
            int i1 = counterA + 87;
            counterB = i1 % 128;
            dispatchWithBundle(decodeXor("", (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 25439).intern(), activity, bundle);
        }
        int i1 = counterB + 17;
        counterA = i1 % 128;
        if ((i1 % 2 == 0 ? 62 : 26) != 62) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable th) {
            throw th;
        }
    }

    private void dispatch(String str, Activity activity) {
        int i = counterA + 103;
        counterB = i % 128;
        int i1 = i % 2 != 0 ? 0 : 1;
        dispatchToHost(str, Collections.<Object>singletonList(activity));
        if (i1 != 1) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    private void dispatchWithBundle(String str, Activity activity, Bundle bundle) {
        int i = counterA + 9;
        counterB = i % 128;
        dispatchToHost(str, Arrays.asList(new Object[]{activity, bundle}));
        int i2 = counterA + 51;
        counterB = i2 % 128;
    }

    private void dispatchToHost(String str, List<Object> list) {
        sendEvent(str, true, list);
        this.dispatcher.scheduleActivityTask(new ActivityEventDispatcher$2$1(this, str, list));
        int i = counterA + 87;
        counterB = i % 128;
    }

    final void sendEvent(String str, boolean z, List<Object> list) {
        ActivityEventDispatcher.dispatchEvent(this.dispatcher,
                new StringBuilder()
                .append(decodeXor("", (ViewConfiguration.getScrollDefaultDelay() >> 16) + 907).intern())
                .append(str).toString(), z, false, list);
        int i = counterA + 29;
        counterB = i % 128;
        if ((i % 2 != 0 ? 0 : 1) != 0) {
            return;
        }
        try {
            int i1 = 13 / 0;
            return;
        } catch (Throwable th) {
            throw th;
        }
    }

    // Decrypts an obfuscated string constant with a position-dependent XOR.
    private static String decodeXor(String data, int mask) {
        char[] chars = data != null ? data.toCharArray() : null;
        String result;
        synchronized (XorCipher.lock) {
            XorCipher.multiplier = mask;
            char[] out = new char[chars.length];
            XorCipher.index = 0;
            while (XorCipher.index < chars.length) {
                out[XorCipher.index] = (char) (chars[XorCipher.index] ^ XorCipher.index * XorCipher.multiplier ^ xorKey);
                XorCipher.index++;
            }
            result = new String(out);
        }
        return result;
    }

    // Decrypts an obfuscated string constant; the first four chars are the key header.
    private static String decodeCipher(String data, int mask) {
        char[] chars = data != null ? data.toCharArray() : null;
        String result;
        synchronized (XteaState.lock) {
            char[] out = XteaState.transform(cipherKey, chars, mask);
            XteaState.index = 4;
            while (XteaState.index < out.length) {
                XteaState.offset = XteaState.index - 4;
                out[XteaState.index] = (char) (out[XteaState.index] ^ out[XteaState.index % 4] ^ XteaState.offset * cipherKey);
                XteaState.index++;
            }
            result = new String(out, 4, out.length - 4);
        }
        return result;
    }

    private int super$hashCode() {
        return super.hashCode();
    }
}
