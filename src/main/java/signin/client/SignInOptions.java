/*
 * Immutable value holding four flags, three strings and two Long values. equals and hashCode cover
 * all nine fields, so two instances built from the same values compare equal. The constructor is
 * package-private, so instances come only from code in signin.client. DEFAULT_OPTIONS has every
 * flag false and every reference null.
 */
package signin.client;

import api.ApiDefinition;
import common.ObjectHelper;

public final class SignInOptions implements ApiDefinition.OptionalOptions {
    public static final SignInOptions DEFAULT_OPTIONS;
    private final boolean firstFlag;
    private final boolean secondFlag;
    private final String firstText;
    private final boolean thirdFlag;
    private final boolean fourthFlag;
    private final String secondText;
    private final String thirdText;
    private final Long firstNumber;
    private final Long secondNumber;

    /**
     * The argument order differs from the field order: fourthFlagValue comes seventh, after the
     * two text values. The tag parameter is not stored.
     */
    SignInOptions(boolean firstFlagValue, boolean secondFlagValue, String firstTextValue, boolean thirdFlagValue, String secondTextValue, String thirdTextValue, boolean fourthFlagValue, Long firstNumberValue, Long secondNumberValue, SignInOptionsTag tag) {
        this.firstFlag = firstFlagValue;
        this.secondFlag = secondFlagValue;
        this.firstText = firstTextValue;
        this.thirdFlag = thirdFlagValue;
        this.fourthFlag = fourthFlagValue;
        this.secondText = secondTextValue;
        this.thirdText = thirdTextValue;
        this.firstNumber = firstNumberValue;
        this.secondNumber = secondNumberValue;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SignInOptions)) {
            return false;
        }
        SignInOptions other = (SignInOptions) obj;
        // The flags are compared with ==, and the strings and Longs through ObjectHelper.equal.
        // instanceof already rejects null and other types.
        return firstFlag == other.firstFlag && secondFlag == other.secondFlag && thirdFlag == other.thirdFlag && fourthFlag == other.fourthFlag
                && ObjectHelper.equal(firstText, other.firstText) && ObjectHelper.equal(secondText, other.secondText) && ObjectHelper.equal(thirdText, other.thirdText) && ObjectHelper.equal(firstNumber, other.firstNumber) && ObjectHelper.equal(secondNumber, other.secondNumber);
    }

    @Override
    public final int hashCode() {
        // Nine slots, one per field in declaration order.
        Object[] values = new Object[9];
        values[0] = firstFlag;
        values[1] = secondFlag;
        values[2] = firstText;
        values[3] = thirdFlag;
        values[4] = fourthFlag;
        values[5] = secondText;
        values[6] = thirdText;
        values[7] = firstNumber;
        values[8] = secondNumber;
        // The flags are boxed into the array. Any field added to equals must also be added here,
        // so that equal options keep equal hashes.
        return ObjectHelper.hash(values);
    }

    static {
        // Built once at class load, with every flag false and every reference null, including the
        // tag.
        DEFAULT_OPTIONS = new SignInOptions(false, false, null, false, null, null, false, null, null, null);
    }
}
