package com.ironsource.adqualitysdk.sdk.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.Arrays;

import org.json.JSONObject;

final class ActivityEventDispatcher$8 extends JsonEventHandler {
    private ActivityEventDispatcher dispatcher;
    private boolean enabled;
    private static int counterA = 1;
    private static int counterB;
    private static long longKey;
    private static int intKey;
    private static char charKey = '\u8e3a';

    ActivityEventDispatcher$8(ActivityEventDispatcher activityEventDispatcher, boolean z) {
        super();
        this.dispatcher = activityEventDispatcher;
        this.enabled = z;
    }

    @Override
    public final void onMeasureEvent(JSONObject jSONObject, View view, Activity activity) {
        int i = counterA + 121;
        counterB = i % 128;
        sendEvent(decodeString(Color.argb(0, 0, 0, 0), "\0\0\0\0", (char) (19743 - Color.argb(0, 0, 0, 0)), "",
                "").intern(), jSONObject, view, null, activity);
        int i2 = counterB + 111;
        counterA = i2 % 128;
    }

    @Override
    public final void onScrollEvent(JSONObject jSONObject, Object obj, Object obj2) {
        int i = counterA + 29;
        counterB = i % 128;
        onScrollChangeEvent(jSONObject, (View) obj, (Activity) obj2);
        int i2 = counterB + 81;
        counterA = i2 % 128;
        if ((i2 % 2 == 0 ? 3 : 75) != 75) {
            try {
                ((ActivityEventDispatcher$8) null).super$hashCode();
                return;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    @Override
    public final void onDragEvent(JSONObject jSONObject, Object obj, Object obj2, Object obj3) {
        int i = counterA + 65;
        counterB = i % 128;
        onResizeEvent(jSONObject, (View) obj, obj2, (Activity) obj3);
        int i2 = counterB + 9;
        counterA = i2 % 128;
        if ((i2 % 2 == 0 ? 0 : 1) != 1) {
            try {
                int i3 = 34 / 0;
                return;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    @Override
    public final void onLongClickEvent(JSONObject jSONObject, Object obj, Object obj2) {
        int i = counterA + 83;
        counterB = i % 128;
        onReleaseEvent(jSONObject, (View) obj, (Activity) obj2);
        int i2 = counterB + 71;
        counterA = i2 % 128;
        if ((i2 % 2 == 0 ? 38 : 81) != 81) {
            try {
                ((ActivityEventDispatcher$8) null).super$hashCode();
                return;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    @Override
    public final void onDetachEvent(JSONObject jSONObject, View view, Object obj, Activity activity) {
        int i = counterA + 37;
        counterB = i % 128;
        int i1;
        int i2;
        if ((i % 2 != 0 ? 95 : 5) != 5) {
            i1 = 539480245 >> KeyEvent.getMaxKeyCode() + 60;
            i2 = 19067 % KeyEvent.keyCodeFromString("");
        } else {
            i1 = (KeyEvent.getMaxKeyCode() >> 16) + 539480245;
            i2 = 9511 - KeyEvent.keyCodeFromString("");
        }
        sendEvent(decodeString(i1, "\0\0\0\0", (char) i2, "",
                "").intern(), jSONObject, view, obj, activity);
        int i3 = counterB + 9;
        counterA = i3 % 128;
        if ((i3 % 2 == 0 ? 0 : 1) != 1) {
            try {
                ((ActivityEventDispatcher$8) null).super$hashCode();
                return;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    @Override
    public final void onPressEvent(JSONObject jSONObject, View view, Activity activity) {
        int i = counterB + 99;
        counterA = i % 128;
        int i1;
        int i2;
        if ((i % 2 == 0 ? 14 : 62) != 14) {
            i1 = -1 - ExpandableListView.getPackedPositionChild(0L);
            i2 = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
        } else {
            i1 = -1 / ExpandableListView.getPackedPositionChild(0L);
            i2 = ViewConfiguration.getMaximumDrawingCacheSize() - 40;
        }
        sendEvent(decodeString(i1, "\0\0\0\0", (char) i2, "",
                "").intern(), jSONObject, view, null, activity);
    }

    @Override
    public final void onKeyEvent(JSONObject jSONObject, Object obj, Object obj2) {
        int i = counterA + 65;
        counterB = i % 128;
        onLayoutEvent(jSONObject, (View) obj, (Activity) obj2);
        int i2 = counterA + 43;
        counterB = i2 % 128;
        if ((i2 % 2 != 0 ? 1 : 0) != 0) {
            try {
                ((ActivityEventDispatcher$8) null).super$hashCode();
                return;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    @Override
    public final void onHoverEvent(JSONObject jSONObject, Object obj, Object obj2, Object obj3) {
        int i = counterB + 97;
        counterA = i % 128;
        int i1 = i % 2 == 0 ? 44 : 76;
        onDetachEvent(jSONObject, (View) obj, obj2, (Activity) obj3);
        if (i1 == 44) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    @Override
    public final void onFocusEvent(JSONObject jSONObject, Object obj, Object obj2) {
        int i = counterB + 1;
        counterA = i % 128;
        int i1 = i % 2 == 0 ? 0 : 1;
        onMeasureEvent(jSONObject, (View) obj, (Activity) obj2);
        if (i1 == 0) {
            try {
                int i2 = 54 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        int i2 = counterA + 57;
        counterB = i2 % 128;
    }

    @Override
    public final void onTouchEvent(JSONObject jSONObject, Object obj, Object obj2, Object obj3) {
        int i = counterB + 85;
        counterA = i % 128;
        onAttachEvent(jSONObject, (View) obj, obj2, (Activity) obj3);
        int i2 = counterA + 7;
        counterB = i2 % 128;
    }

    @Override
    public final void onResizeEvent(JSONObject jSONObject, View view, Object obj, Activity activity) {
        int i = counterB + 97;
        counterA = i % 128;
        int i1;
        int i2;
        if ((i % 2 == 0 ? 0 : 1) != 0) {
            i1 = ViewConfiguration.getPressedStateDuration() >> 16;
            float scrollFriction = ViewConfiguration.getScrollFriction();
            i2 = 1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        } else {
            i1 = ViewConfiguration.getPressedStateDuration() % 32;
            float scrollFriction = ViewConfiguration.getScrollFriction();
            i2 = 1 >>> (scrollFriction > 1.0F ? 1 : scrollFriction == 1.0F ? 0 : -1);
        }
        sendEvent(decodeString(i1, "\0\0\0\0", (char) i2, "",
                "").intern(), jSONObject, view, obj, activity);
    }

    @Override
    public final void onLayoutEvent(JSONObject jSONObject, View view, Activity activity) {
        int i = counterA + 3;
        counterB = i % 128;
        int gidForName;
        int i2;
        if ((i % 2 != 0 ? 90 : 87) != 87) {
            gidForName = 985743401 >>> android.os.Process.getGidForName("");
            i2 = MotionEvent.axisFromString("") * 1;
        } else {
            gidForName = android.os.Process.getGidForName("") + 985743401;
            i2 = MotionEvent.axisFromString("") + 1;
        }
        sendEvent(decodeString(gidForName, "\0\0\0\0", (char) i2, "",
                "").intern(), jSONObject, view, null, activity);
    }

    @Override
    public final void onScrollChangeEvent(JSONObject jSONObject, View view, Activity activity) {
        int i = counterB + 41;
        counterA = i % 128;
        sendEvent(((i % 2 == 0 ? 37 : 35) != 37
                ? decodeString(1569355041 - View.MeasureSpec.getMode(0), "\0\0\0\0",
                (char) (android.os.Process.getGidForName("") + 1), "",
                "")
                : decodeString(View.MeasureSpec.getMode(0) * 1569355041, "\0\0\0\0",
                (char) (1 - android.os.Process.getGidForName("")), "",
                "")).intern(), jSONObject, view, null, activity);
    }

    @Override
    public final void onAttachEvent(JSONObject jSONObject, View view, Object obj, Activity activity) {
        int i = counterA + 45;
        counterB = i % 128;
        sendEvent(((i % 2 != 0 ? 1 : 0) != 1
                ? decodeString(-268789468 - Color.alpha(0), "\0\0\0\0", (char) View.MeasureSpec.getSize(0),
                "", "")
                : decodeString(-268789468 >>> Color.alpha(1), "\0\0\0\0", (char) View.MeasureSpec.getSize(1),
                "", "")).intern(), jSONObject, view, obj, activity);
    }

    @Override
    public final void onClickEvent(JSONObject jSONObject, Object obj, Object obj2) {
        int i = counterA + 107;
        counterB = i % 128;
        onPressEvent(jSONObject, (View) obj, (Activity) obj2);
        int i2 = counterB + 17;
        counterA = i2 % 128;
    }

    @Override
    public final void onReleaseEvent(JSONObject jSONObject, View view, Activity activity) {
        int i = counterB + 115;
        counterA = i % 128;
        int i1 = i % 2 == 0 ? 0 : 1;
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int i2;
        int i3;
        if (i1 != 0) {
            i2 = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1;
            i3 = -1 - TextUtils.indexOf("", '0', 0, 0);
        } else {
            i2 = -1 << (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
            i3 = -1 / TextUtils.indexOf("", 'J', 0, 0);
        }
        sendEvent(decodeString(i2, "\0\0\0\0", (char) i3, "",
                "").intern(), jSONObject, view, null, activity);
        int i4 = counterB + 111;
        counterA = i4 % 128;
    }

    private void sendEvent(String str, JSONObject jSONObject, View view, Object obj, Activity activity) {
        ActivityEventDispatcher.dispatchEvent(this.dispatcher,
                new StringBuilder()
                .append(decodeString(Color.argb(0, 0, 0, 0) + 777051101, "\0\0\0\0",
                (char) (18854 - TextUtils.indexOf("", '0', 0, 0)), "",
                "").intern())
                .append(str).toString(), this.enabled, false, Arrays.asList(jSONObject, view, obj, activity));
        int i = counterA + 9;
        counterB = i % 128;
    }

    // Decrypts an obfuscated string constant with a keystream seeded from the given state.
    private static String decodeString(int offset, String seed, char salt, String state, String data) {
        char[] dataChars = data != null ? data.toCharArray() : null;
        char[] stateChars = state != null ? state.toCharArray() : null;
        char[] seedChars = seed != null ? seed.toCharArray() : null;
        String result;
        synchronized (KeystreamState.lock) {
            char[] multipliers = stateChars.clone();
            char[] carries = seedChars.clone();
            multipliers[0] = (char) (salt ^ multipliers[0]);
            carries[2] += (char) offset;
            int length = dataChars.length;
            char[] out = new char[length];
            KeystreamState.index = 0;
            while (KeystreamState.index < length) {
                int carryIndex = (KeystreamState.index + 2) % 4;
                int slot = (KeystreamState.index + 3) % 4;
                KeystreamState.value = (char) ((multipliers[KeystreamState.index % 4] * 32718 + carries[carryIndex]) % 65535);
                carries[slot] = (char) ((multipliers[slot] * 32718 + carries[carryIndex]) / 65535);
                multipliers[slot] = KeystreamState.value;
                out[KeystreamState.index] = (char) (multipliers[slot] ^ dataChars[KeystreamState.index] ^ longKey ^ intKey ^ charKey);
                KeystreamState.index++;
            }
            result = new String(out);
        }
        return result;
    }

    private int super$hashCode() {
        return super.hashCode();
    }
}
