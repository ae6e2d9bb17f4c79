/*
 * Maps the wire numbers 0, 1 and 2 to three button styles, with UNRECOGNIZED (-1) covering any
 * other number. forNumber is the single lookup behind both the value map and the verifier that
 * protobuf uses.
 */
package com.meta.wearable.dat.dwa.capability.display.internal.protos;

import com.google.protobuf.Internal;

public enum ButtonStyle implements Internal.EnumLite {
    BUTTON_PRIMARY(0),
    BUTTON_SECONDARY(1),
    BUTTON_OUTLINE(2),
    UNRECOGNIZED(-1);

    public static final int BUTTON_OUTLINE_VALUE = 2;
    public static final int BUTTON_PRIMARY_VALUE = 0;
    public static final int BUTTON_SECONDARY_VALUE = 1;
    private static final Internal.EnumLiteMap<ButtonStyle> internalValueMap = new Internal.EnumLiteMap<ButtonStyle>() {
        @Override
        public ButtonStyle findValueByNumber(int i) {
            return ButtonStyle.forNumber(i);
        }
    };
    private final int value;

    public static Internal.EnumVerifier internalGetVerifier() {
        return ButtonStyleVerifier.INSTANCE;
    }

    private static final class ButtonStyleVerifier implements Internal.EnumVerifier {
        static final Internal.EnumVerifier INSTANCE = new ButtonStyleVerifier();

        @Override
        public final boolean isInRange(int i) {
            // A number is in range only when forNumber finds a constant, so -1 is rejected even
            // though UNRECOGNIZED carries it.
            return ButtonStyle.forNumber(i) != null;
        }

        private ButtonStyleVerifier() {
        }
    }

    /**
     * Gives the same result as forNumber, including null for unknown numbers.
     */
    @Deprecated
    public static ButtonStyle valueOf(int value) {
        return forNumber(value);
    }

    /**
     * Returns null for any number other than 0, 1 or 2, for example 3 or -1, so UNRECOGNIZED is
     * never returned here.
     */
    public static ButtonStyle forNumber(int value) {
        if (value == 0) {
            return BUTTON_PRIMARY;
        }
        if (value == 1) {
            return BUTTON_SECONDARY;
        }
        if (value != 2) {
            return null;
        }
        return BUTTON_OUTLINE;
    }

    public static Internal.EnumLiteMap<ButtonStyle> internalGetValueMap() {
        return internalValueMap;
    }

    ButtonStyle(int value) {
        this.value = value;
    }

    /**
     * UNRECOGNIZED has no wire number, so asking for it throws instead of returning -1.
     */
    @Override
    public final int getNumber() {
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }
}
