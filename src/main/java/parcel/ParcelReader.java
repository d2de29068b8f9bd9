/*
 * Parses field framing read back from a Parcel. A caller calls validateHeader to get the object's
 * end position, then reads field headers in a loop and dispatches on getFieldId to a typed reader
 * or to skipField, and finally calls ensureAtEnd. Each reader consumes the size itself, so it must
 * be called right after readHeader. Each reader also moves to the field's declared end, so padding
 * or extra bytes are skipped.
 */
package parcel;

import android.os.BadParcelableException;
import android.os.Parcel;

import java.util.ArrayList;

/**
 * Reads objects written as a sequence of fields. Each field starts with an int header: the field
 * id in the low 16 bits and the size in bytes in the high 16 bits, or 0xFFFF there with the size
 * in the next int. An object starts with a field of id OBJECT_HEADER whose size covers all its
 * fields.
 */
public final class ParcelReader {
    public static final int OBJECT_HEADER = 0x4F45;
    private static final int SIZE_FOLLOWS = 0xFFFF;

    private ParcelReader() {
    }

    public static int readHeader(Parcel parcel) {
        return parcel.readInt();
    }

    public static int getFieldId(int header) {
        return header & 0xFFFF;
    }

    /**
     * Example: header 0x00084F45 gives size 8. Header 0xFFFF0001 gives a size read from the next
     * int.
     */
    private static int readSize(Parcel parcel, int header) {
        int size = header >>> 16;
        return size == SIZE_FOLLOWS ? parcel.readInt() : size;
    }

    /**
     * Reads the object header and returns the position where the object's fields end.
     */
    public static int validateHeader(Parcel parcel) {
        int header = readHeader(parcel);
        int size = readSize(parcel, header);
        // The end is measured from after the size, so an extended size int is not counted in it.
        int start = parcel.dataPosition();
        if (getFieldId(header) != OBJECT_HEADER) {
            throw new BadParcelableException("Expected object header, got 0x" + Integer.toHexString(header));
        }
        return start + size;
    }

    public static void skipField(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    public static String readString(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        // A zero-size field stands for null, and the position is already at the field's end.
        if (size == 0) {
            return null;
        }
        String value = parcel.readString();
        // Moves past any padding after the string; for example, start 40 and size 12 leave the
        // position at 52.
        parcel.setDataPosition(start + size);
        return value;
    }

    public static ArrayList readList(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        ArrayList<String> value = parcel.createStringArrayList();
        parcel.setDataPosition(start + size);
        return value;
    }

    public static void ensureAtEnd(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new BadParcelableException("Overread allowed size end=" + end);
        }
    }
}
