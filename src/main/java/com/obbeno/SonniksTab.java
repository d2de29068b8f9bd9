/*
 * Lists the dream books from the sonniks table and shows one book's name, icon and description
 * when its row's checkbox is tapped. Names and descriptions pass through substitute, which maps
 * characters using the st1 string resource as its key, both in the list binder and in the detail
 * view. The list and detail rows are static so that ObbenoActivity can also reset them.
 * detailsShown records which of the two is visible, and Back uses it to close the details before
 * asking the parent to exit. Visibility, texts and icon bytes are saved and restored across
 * recreation.
 */
package com.obbeno;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.SimpleCursorAdapter;
import android.widget.TableRow;
import android.widget.TextView;

import database.DatabaseHelper;

public class SonniksTab extends Activity {

    private ListView listView;
    private Cursor cursor;
    private DatabaseHelper dbHelper;
    private SQLiteDatabase database;
    /**
     * These rows and the flag are static because ObbenoActivity.onKeyDown also resets them.
     */
    public static TableRow descriptionRow;
    public static TableRow extraDescriptionRow;
    public static TableRow listRow;
    /**
     * True only while a book's details are shown instead of the list.
     */
    public static boolean detailsShown;
    /**
     * Loaded from the st1 string in onCreate. Any call to substitute needs it, and it must be at
     * least 29 characters long.
     */
    private String substitutionKey;
    private TextView nameView;
    private TextView descriptionView;
    private ScrollView scrollView;
    private ImageView iconView;
    /**
     * Bytes of the icon currently shown in the details; null until a book is opened, and saved
     * with the instance state.
     */
    private byte[] iconBytes = null;

    /**
     * выполняет подмену согласно ключу подмены
     */
    private String substitute(String description) {
        // Each character is compared with key positions 0 to 28 in order, and the first match is
        // replaced by the key character at the paired position. For example, a character equal to
        // key position 0 becomes key position 15, and one equal to position 10 becomes position 0.
        // A replacement is never substituted a second time, and characters matching no position
        // are copied unchanged.
        StringBuilder newDescr = new StringBuilder();
        for (int i = 0; i < description.length(); i++) {
            if (description.charAt(i) == substitutionKey.charAt(0))
                newDescr.append(substitutionKey.charAt(15));
            else if (description.charAt(i) == substitutionKey.charAt(1))
                newDescr.append(substitutionKey.charAt(27));
            else if (description.charAt(i) == substitutionKey.charAt(2))
                newDescr.append(substitutionKey.charAt(14));
            else if (description.charAt(i) == substitutionKey.charAt(3))
                newDescr.append(substitutionKey.charAt(6));
            else if (description.charAt(i) == substitutionKey.charAt(4))
                newDescr.append(substitutionKey.charAt(18));
            else if (description.charAt(i) == substitutionKey.charAt(5))
                newDescr.append(substitutionKey.charAt(4));
            else if (description.charAt(i) == substitutionKey.charAt(6))
                newDescr.append(substitutionKey.charAt(28));
            else if (description.charAt(i) == substitutionKey.charAt(7))
                newDescr.append(substitutionKey.charAt(19));
            else if (description.charAt(i) == substitutionKey.charAt(8))
                newDescr.append(substitutionKey.charAt(9));
            else if (description.charAt(i) == substitutionKey.charAt(9))
                newDescr.append(substitutionKey.charAt(24));
            else if (description.charAt(i) == substitutionKey.charAt(10))
                newDescr.append(substitutionKey.charAt(0));
            else if (description.charAt(i) == substitutionKey.charAt(11))
                newDescr.append(substitutionKey.charAt(3));
            else if (description.charAt(i) == substitutionKey.charAt(12))
                newDescr.append(substitutionKey.charAt(17));
            else if (description.charAt(i) == substitutionKey.charAt(13))
                newDescr.append(substitutionKey.charAt(23));
            else if (description.charAt(i) == substitutionKey.charAt(14))
                newDescr.append(substitutionKey.charAt(5));
            else if (description.charAt(i) == substitutionKey.charAt(15))
                newDescr.append(substitutionKey.charAt(16));
            else if (description.charAt(i) == substitutionKey.charAt(16))
                newDescr.append(substitutionKey.charAt(22));
            else if (description.charAt(i) == substitutionKey.charAt(17))
                newDescr.append(substitutionKey.charAt(25));
            else if (description.charAt(i) == substitutionKey.charAt(18))
                newDescr.append(substitutionKey.charAt(2));
            else if (description.charAt(i) == substitutionKey.charAt(19))
                newDescr.append(substitutionKey.charAt(12));
            else if (description.charAt(i) == substitutionKey.charAt(20))
                newDescr.append(substitutionKey.charAt(10));
            else if (description.charAt(i) == substitutionKey.charAt(21))
                newDescr.append(substitutionKey.charAt(1));
            else if (description.charAt(i) == substitutionKey.charAt(22))
                newDescr.append(substitutionKey.charAt(7));
            else if (description.charAt(i) == substitutionKey.charAt(23))
                newDescr.append(substitutionKey.charAt(8));
            else if (description.charAt(i) == substitutionKey.charAt(24))
                newDescr.append(substitutionKey.charAt(26));
            else if (description.charAt(i) == substitutionKey.charAt(25))
                newDescr.append(substitutionKey.charAt(13));
            else if (description.charAt(i) == substitutionKey.charAt(26))
                newDescr.append(substitutionKey.charAt(11));
            else if (description.charAt(i) == substitutionKey.charAt(27))
                newDescr.append(substitutionKey.charAt(20));
            else if (description.charAt(i) == substitutionKey.charAt(28))
                newDescr.append(substitutionKey.charAt(21));
            else
                newDescr.append(description.charAt(i));
        }
        return newDescr.toString();
    }

    private void onItemClicked(View view) {
        // The tapped view is the row's checkbox. The click has already toggled it, so flipping it
        // back keeps it showing the enable column rather than the tap.
        CheckBox cb = (CheckBox) view;
        cb.setChecked(!cb.isChecked());
        detailsShown = true;
        // getPositionForView maps the checkbox back to its list row. The shared cursor is moved
        // there so that columns 1 (sonnikname) and 4 (opisson) are read for that book.
        cursor.moveToPosition(listView.getPositionForView(view));
        // Kept in a field so that onSaveInstanceState can store the bytes and the icon can be
        // rebuilt after recreation.
        iconBytes = cursor.getBlob(cursor.getColumnIndex("icon"));
        iconView.setImageBitmap(BitmapFactory.decodeByteArray(iconBytes, 0, iconBytes.length));
        // Resets the scroll, so a new description starts at the top rather than where the previous
        // one was left.
        scrollView.scrollTo(0, 0);
        nameView.setText(substitute(cursor.getString(1)));
        descriptionView.setText(substitute(cursor.getString(4)));
        listRow.setVisibility(View.GONE); // спрятать список
        descriptionRow.setVisibility(View.VISIBLE); // показать расшифровку
        extraDescriptionRow.setVisibility(View.VISIBLE);
    }

    /**
     * заполнение списка
     */
    private void setupList() {
        cursor = queryAllSonniks();
        // Ties the cursor to this activity's lifecycle. The same cursor is kept in the field that
        // onItemClicked moves.
        startManagingCursor(cursor);
        // Each column maps to the view id at the same index: enable to avaiitem, sonnikname to
        // checkBox1 and icon to icon. bindItemView handles all three itself, and the adapter also
        // needs the query's _id column.
        final String[] from = new String[]{"enable", "sonnikname", "icon"};
        final int[] to = new int[]{R.id.avaiitem, R.id.checkBox1, R.id.icon};
        // создаем адаптер и настраиваем список
        final SimpleCursorAdapter adapter = new SimpleCursorAdapter(this.getBaseContext(),
                R.layout.sonniks_list_item, cursor, from, to);
        listView.setAdapter(adapter);
        // присваиваем адаптеру обработчик данных
        adapter.setViewBinder((view, cursor, columnIndex) -> bindItemView(view, cursor, columnIndex));

    }

    /**
     * Column 2 is enable. Values 1 and 0 get their own texts, and any other value leaves the view
     * as inflated. The icon blob is decoded into its ImageView, since the adapter's default binding
     * would read it as a string. Returning false hands other columns to the default binding.
     */
    private boolean bindItemView(View view, Cursor cursor, int columnIndex) {
        if (columnIndex == cursor.getColumnIndex("sonnikname")) {
            final CheckBox checkBox = (CheckBox) view;
            // Column 2 is enable, so only rows whose enable value is 1 show ticked.
            checkBox.setChecked(cursor.getInt(2) == 1);
            checkBox.setText(substitute(cursor.getString(1)));
            checkBox.setClickable(true);
            // Rows are recycled, so a listener is attached on every bind; onItemClicked finds the
            // row from the view's position, not from this binding.
            checkBox.setOnClickListener(view1 -> onItemClicked(view1));
            return true;
        } else if (columnIndex == cursor.getColumnIndex("enable")) {
            final TextView enableText = (TextView) view;
            if (cursor.getInt(2) == 1) {
                enableText.setText("Загружен");
                enableText.setEnabled(true);
            }
            if (cursor.getInt(2) == 0) {
                enableText.setText("В ближайших обновлениях");
                enableText.setEnabled(false);
            }
            return true;
        } else if (columnIndex == cursor.getColumnIndex("icon")) {
            final byte[] icon = cursor.getBlob(columnIndex);
            ((ImageView) view).setImageBitmap(BitmapFactory.decodeByteArray(icon, 0, icon.length));
            return true;
        }
        return false;
    }

    /**
     * Creates the helper if needed and reopens the database when it has been closed. The database
     * field must be non-null on entry because isOpen is called on it.
     */
    public synchronized Cursor queryAllSonniks() {
        if (dbHelper == null)
            dbHelper = new DatabaseHelper(this);
        if (!database.isOpen())
            database = dbHelper.getDatabase();
        if (database == null)
            database = dbHelper.getDatabase();
        // The column order _id, sonnikname, enable, icon, opisson is relied on by every
        // index-based read in this class: 1 for the name, 2 for enable and 4 for the description.
        return database.rawQuery("SELECT _id, sonnikname, enable, icon, opisson FROM sonniks", null);
    }

    /**
     * Вызывается при создании активности.
     * Выполняет загрузку и настройку элементов интерфейса, таких как список.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sonniks_list_layout);

        // Reset because the static flag can still hold the value left by an earlier instance.
        detailsShown = false;
        // Must be loaded before setupList, whose binder calls substitute.
        substitutionKey = getResources().getString(R.string.st1);

        // These assignments repoint the static rows at this instance's layout, which
        // ObbenoActivity.onKeyDown then uses.
        listRow = findViewById(R.id.Sonnikslistrow);
        descriptionRow = findViewById(R.id.Sonniksopisrow);
        extraDescriptionRow = findViewById(R.id.Sonniksopisrow1);

        nameView = findViewById(R.id.ObbenoName);
        descriptionView = findViewById(R.id.opisson);
        scrollView = findViewById(R.id.scrollView1);
        iconView = findViewById(R.id.icon);

        dbHelper = new DatabaseHelper(this);
        // Opened before setupList because queryAllSonniks calls isOpen on this field.
        database = dbHelper.getDatabase();

        listView = findViewById(R.id.sonnikslist);

        setupList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the database this activity opened; the managed cursor is left to the activity's
        // own handling.
        if (database != null)
            database.close();
    }

    /**
     * Переопределение стандартной обработки нажатия кнопок.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open description. Only from the list does it go to the parent's
        // review-or-exit step. getParent() is the hosting ObbenoActivity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (detailsShown) {
                listRow.setVisibility(View.VISIBLE); // показать список
                descriptionRow.setVisibility(View.GONE); // спрятать расшифровку
                extraDescriptionRow.setVisibility(View.GONE);
                detailsShown = false;
            } else
                ((ObbenoActivity) getParent()).showReviewDialogOrExit();
            // Back is always consumed here, so this tab activity is never finished directly by the
            // key; only the parent's exit step can finish.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Runs after onCreate, so the static rows and views already refer to this instance's
        // layout. Visibility ints saved earlier are passed straight back to setVisibility.
        super.onRestoreInstanceState(savedInstanceState);
        detailsShown = savedInstanceState.getBoolean("OK");
        descriptionRow.setVisibility(savedInstanceState.getInt("ObbenoOpisRow"));
        listRow.setVisibility(savedInstanceState.getInt("SonniksRow"));
        extraDescriptionRow.setVisibility(savedInstanceState.getInt("SonnikOpisRow1"));
        nameView.setText(savedInstanceState.getString("ObbenoName"));
        descriptionView.setText(savedInstanceState.getString("OpisObbeno"));
        iconBytes = savedInstanceState.getByteArray("IconImage");
        // iconBytes is null when no book was opened before the state was saved, so decoding is
        // skipped.
        if (iconBytes != null)
            iconView.setImageBitmap(BitmapFactory.decodeByteArray(iconBytes, 0, iconBytes.length));
        // The scroll position is not saved, so a restored description is shown from the top.
        scrollView.scrollTo(0, 0);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("OK", detailsShown);
        outState.putInt("ObbenoOpisRow", descriptionRow.getVisibility());
        outState.putInt("SonniksRow", listRow.getVisibility());
        outState.putInt("SonnikOpisRow1", extraDescriptionRow.getVisibility());
        outState.putString("ObbenoName", nameView.getText().toString());
        outState.putString("OpisObbeno", descriptionView.getText().toString());
        // Raw bytes rather than a bitmap are stored, so the restore step decodes them again.
        outState.putByteArray("IconImage", iconBytes);
    }
}
