/*
 * Adapts cursor rows to list items and gives each item a share button. On binding, the inherited
 * from/to mapping fills the views and a click listener is attached. A click climbs from the button
 * to its ListView to find the row and moves the adapter's cursor there. It then builds plain text
 * from column 2, a display label for column 1, and column 3 run through a character substitution,
 * ends it with a fixed store link, and hands it to a system chooser.
 */
package database;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import com.obbeno.R;

public class ShareCursorAdapter extends SimpleCursorAdapter {

    public ShareCursorAdapter(Context context, int layout, Cursor c, String[] from, int[] to) {
        super(context, layout, c, from, to);
    }

    /**
     * Returns a localized label chosen by how column 1 ends, or the raw column value when no
     * ending matches. The checks run top to bottom and the first match wins, so a new ending that
     * is the tail of an existing one must go above it. Column 1 must hold a non-null string,
     * because endsWith is called on it directly.
     */
    private String getAuthorName(Cursor cursor, Context context) {
        String author = cursor.getString(1);
        if (author.endsWith("vanga")) {
            return context.getString(R.string.str_vanga);
        }
        if (author.endsWith("nostr")) {
            return context.getString(R.string.str_nostr);
        }
        if (author.endsWith("miller")) {
            return context.getString(R.string.str_miller);
        }
        if (author.endsWith("hosse")) {
            return context.getString(R.string.str_hosse);
        }
        if (author.endsWith("loff")) {
            return context.getString(R.string.str_loff);
        }
        if (author.endsWith("freid")) {
            return context.getString(R.string.str_freid);
        }
        if (author.endsWith("assir")) {
            return context.getString(R.string.str_assir);
        }
        if (author.endsWith("ezop")) {
            return context.getString(R.string.str_ezop);
        }
        if (author.endsWith("xxxdanilova")) {
            return context.getString(R.string.str_danilova);
        }
        if (author.endsWith("dashku")) {
            return context.getString(R.string.str_dashku);
        }
        if (author.endsWith("narod")) {
            return context.getString(R.string.str_narod);
        }
        if (author.endsWith("vlasova")) {
            return context.getString(R.string.str_vlasova);
        }
        if (author.endsWith("cvetkov")) {
            return context.getString(R.string.str_cvetkov);
        }
        if (author.endsWith("fam_w")) {
            return context.getString(R.string.str_family_w);
        }
        if (author.endsWith("fam_m")) {
            return context.getString(R.string.str_family_m);
        }
        if (author.endsWith("fam_v")) {
            return context.getString(R.string.str_family_v);
        }
        if (author.endsWith("cigan")) {
            return context.getString(R.string.str_cigan);
        }
        if (author.endsWith("kulinar")) {
            return context.getString(R.string.str_kulinar);
        }
        if (author.endsWith("musulman")) {
            return context.getString(R.string.str_musulman);
        }
        if (author.endsWith("druid")) {
            return context.getString(R.string.str_druid);
        }
        if (author.endsWith("azara")) {
            return context.getString(R.string.str_azara);
        }
        if (author.endsWith("lubov")) {
            return context.getString(R.string.str_lubov);
        }
        if (author.endsWith("english")) {
            return context.getString(R.string.str_english);
        }
        if (author.endsWith("kalendar")) {
            return context.getString(R.string.str_kalendar);
        }
        if (author.endsWith("esoteric")) {
            return context.getString(R.string.str_esoteric);
        }
        if (author.endsWith("luna")) {
            return context.getString(R.string.str_luna);
        }
        // The fallback reads column 1 again from the same row, so it gives the same text as
        // author.
        return author.endsWith("longo") ? context.getString(R.string.str_longo) : cursor.getString(1);
    }

    // Substitutes characters using the table stored in R.string.st1.
    private String remapText(String str, Context context) {
        StringBuilder stringBuilder = new StringBuilder();
        // The table is read from resources on every call and needs at least 29 characters. A
        // character matching none of positions 0 to 27 is also compared with position 28, so a
        // shorter table throws StringIndexOutOfBoundsException. An empty input skips the loop and
        // returns an empty string.
        String alphabet = context.getString(R.string.st1);

        // Each character is compared with table positions 0 to 28 in order and replaced by the
        // character at a fixed target position. The 29 targets are a rearrangement of 0 to 28, so
        // each position is produced by exactly one source. For example, a character equal to
        // table[10] becomes table[0], and one equal to table[0] becomes table[15]. Each character
        // is replaced once and never fed back in, so the output keeps the input's length. If the
        // table repeats a character, the earliest matching position decides.
        for (int index = 0; index < str.length(); index++) {
            if (str.charAt(index) == alphabet.charAt(0)) {
                stringBuilder.append(alphabet.charAt(15));
            } else if (str.charAt(index) == alphabet.charAt(1)) {
                stringBuilder.append(alphabet.charAt(27));
            } else if (str.charAt(index) == alphabet.charAt(2)) {
                stringBuilder.append(alphabet.charAt(14));
            } else if (str.charAt(index) == alphabet.charAt(3)) {
                stringBuilder.append(alphabet.charAt(6));
            } else if (str.charAt(index) == alphabet.charAt(4)) {
                stringBuilder.append(alphabet.charAt(18));
            } else if (str.charAt(index) == alphabet.charAt(5)) {
                stringBuilder.append(alphabet.charAt(4));
            } else if (str.charAt(index) == alphabet.charAt(6)) {
                stringBuilder.append(alphabet.charAt(28));
            } else if (str.charAt(index) == alphabet.charAt(7)) {
                stringBuilder.append(alphabet.charAt(19));
            } else if (str.charAt(index) == alphabet.charAt(8)) {
                stringBuilder.append(alphabet.charAt(9));
            } else if (str.charAt(index) == alphabet.charAt(9)) {
                stringBuilder.append(alphabet.charAt(24));
            } else if (str.charAt(index) == alphabet.charAt(10)) {
                stringBuilder.append(alphabet.charAt(0));
            } else if (str.charAt(index) == alphabet.charAt(11)) {
                stringBuilder.append(alphabet.charAt(3));
            } else if (str.charAt(index) == alphabet.charAt(12)) {
                stringBuilder.append(alphabet.charAt(17));
            } else if (str.charAt(index) == alphabet.charAt(13)) {
                stringBuilder.append(alphabet.charAt(23));
            } else if (str.charAt(index) == alphabet.charAt(14)) {
                stringBuilder.append(alphabet.charAt(5));
            } else if (str.charAt(index) == alphabet.charAt(15)) {
                stringBuilder.append(alphabet.charAt(16));
            } else if (str.charAt(index) == alphabet.charAt(16)) {
                stringBuilder.append(alphabet.charAt(22));
            } else if (str.charAt(index) == alphabet.charAt(17)) {
                stringBuilder.append(alphabet.charAt(25));
            } else if (str.charAt(index) == alphabet.charAt(18)) {
                stringBuilder.append(alphabet.charAt(2));
            } else if (str.charAt(index) == alphabet.charAt(19)) {
                stringBuilder.append(alphabet.charAt(12));
            } else if (str.charAt(index) == alphabet.charAt(20)) {
                stringBuilder.append(alphabet.charAt(10));
            } else if (str.charAt(index) == alphabet.charAt(21)) {
                stringBuilder.append(alphabet.charAt(1));
            } else if (str.charAt(index) == alphabet.charAt(22)) {
                stringBuilder.append(alphabet.charAt(7));
            } else if (str.charAt(index) == alphabet.charAt(23)) {
                stringBuilder.append(alphabet.charAt(8));
            } else if (str.charAt(index) == alphabet.charAt(24)) {
                stringBuilder.append(alphabet.charAt(26));
            } else if (str.charAt(index) == alphabet.charAt(25)) {
                stringBuilder.append(alphabet.charAt(13));
            } else if (str.charAt(index) == alphabet.charAt(26)) {
                stringBuilder.append(alphabet.charAt(11));
            } else if (str.charAt(index) == alphabet.charAt(27)) {
                stringBuilder.append(alphabet.charAt(20));
            } else if (str.charAt(index) == alphabet.charAt(28)) {
                stringBuilder.append(alphabet.charAt(21));
            } else {
                stringBuilder.append(str.charAt(index));
            }
        }
        return stringBuilder.toString();
    }

    /**
     * v is the clicked button. The method climbs exactly two parents and casts the second to
     * ListView, so the button must sit directly in the row view and the row directly in the
     * ListView. A deeper nesting in the item layout throws ClassCastException here.
     */
    private void shareItem(Context context, View v) {
        View vp = (View) v.getParent();
        ListView lvMain = (ListView) vp.getParent();
        int positionForView = lvMain.getPositionForView(vp);
        // CursorAdapter.getItem moves the adapter's shared cursor to this position and returns
        // that same cursor, so the column reads below refer to the tapped row.
        Cursor cursor = (Cursor) getItem(positionForView);
        try {
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("text/plain");
            String textMessage = "";
            // The header is a newline, column 2, the author label in parentheses, then a blank
            // line. With column 2 "T" and label "A" it becomes "\nT (A)\n\n".
            textMessage += "\n" + cursor.getString(2) + " (" + getAuthorName(cursor, context) + ")\n\n";
            String feedbackAddr = "https://play.google.com/store/apps/details?id=com.obbeno";
            // The substituted column 3 is followed by two newlines, so the store link appended
            // next sits after a blank line.
            String text = (textMessage + remapText(cursor.getString(3), context) + "\n") + "\n";
            i.putExtra(Intent.EXTRA_TEXT, ((text + feedbackAddr)));
            Intent chooserIntent = Intent.createChooser(i, context.getString(R.string.app_name));
            // This flag lets the chooser start from a context that is not an Activity. Without it,
            // such a startActivity call fails.
            chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(chooserIntent);
        } catch (Exception e) {
        }
    }

    /**
     * Views are recycled, so the listener is reattached on every bind. It captures only the
     * context and finds the row from the clicked view when tapped, so it stays correct after the
     * view is rebound to another position.
     */
    @Override
    public void bindView(View view, final Context context, Cursor cursor) {
        Button b = view.findViewById(R.id.button_Share);
        b.setOnClickListener(v -> shareItem(context, v));
        super.bindView(view, context, cursor);

    }

}
