/*
 * Searches one SQLite database whose 27 tables each hold words (slovo) and descriptions (Opis),
 * listing matches as the user types or speaks. Each text change calls loadResults, which runs
 * findPartialMatches and swaps the word list's cursor. Tapping a word calls onWordClicked, which
 * runs findExactMatches and fills the description list, where bindDescriptionCell turns table
 * names into labels and passes Opis text through replaceText. Four table rows switch between the
 * list view and the description view, and the static showingOpis flag records which one is showing
 * so that Back and the saved instance state can undo or restore it. onCreate must open the
 * database before the first loadResults call.
 */
package com.obbeno;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import database.DatabaseHelper;
import database.ShareCursorAdapter;

public class SearchTab extends Activity {
	
	private EditText searchField;
	private ListView resultList;
	private ListView sonOpisList;
	private TextView slovoView;
	/**
	 * Adapter of the description list; its cursor is the one onWordClicked closes when the next
	 * word replaces it.
	 */
	private SimpleCursorAdapter adapter;
	/**
	 * Static, so shared by every instance of the class; true while the description view is
	 * showing, read by onKeyDown and saved under the key OK.
	 */
	public static boolean showingOpis;
	private ImageButton voiceButton;
	private SQLiteDatabase db;
	private DatabaseHelper dh;
	/**
	 * These static rows are reassigned by each onCreate; spisokRow and searchRow make up the list
	 * view, tabrow and sonopisRow the description view.
	 */
	public static TableRow spisokRow;
	public static TableRow tabrow;
	public static TableRow searchRow;
	public static TableRow sonopisRow;
	/**
	 * Base context taken in onCreate, used to build both list adapters.
	 */
	private Context context;
	
	/**
	 * Enables the voice button only when some installed activity answers ACTION_RECOGNIZE_SPEECH;
	 * otherwise the button stays disabled and gets no listener.
	 */
	private void configVoiceRecognitionButton() {
		// check to see if a recognition activity is present
		final PackageManager pm = getPackageManager();
		final List<ResolveInfo> activities = pm.queryIntentActivities(new Intent(
				RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0);

		if (activities.size() != 0) {
			voiceButton.setEnabled(true);
			voiceButton.setOnClickListener(this::onVoiceButtonClick);
		} else {
			voiceButton.setEnabled(false);
		}
	}

	
	/**
	 * Maps column 1 of an exact-match row (tablename) to a localized label by suffix, tested in
	 * this order so the first match wins, and returns the raw name when nothing matches; for
	 * example 'fam_m' reaches the fam_m branch and returns str_family_m.
	 */
	private String tableToName(Cursor cur) {
	String res;
	
	if (cur.getString(1).endsWith("vanga")) {
	    res = getString(R.string.str_vanga);
	} else if (cur.getString(1).endsWith("nostr")) {
	    res = getString(R.string.str_nostr);
	} else if (cur.getString(1).endsWith("miller")) {
	    res = getString(R.string.str_miller);
	} else if (cur.getString(1).endsWith("hosse")) {
	    res = getString(R.string.str_hosse);
	} else if (cur.getString(1).endsWith("loff")) {
	    res = getString(R.string.str_loff);
	} else if (cur.getString(1).endsWith("freid")) {
		res = getString(R.string.str_freid);
	} else if (cur.getString(1).endsWith("assir")) {
	    res = getString(R.string.str_assir);
	} else if (cur.getString(1).endsWith("ezop")) {
		res = getString(R.string.str_ezop);
	} else if (cur.getString(1).endsWith("xxxdanilova")) {
		res = getString(R.string.str_danilova);
	} else if (cur.getString(1).endsWith("dashku")) {
		res = getString(R.string.str_dashku);
	} else if (cur.getString(1).endsWith("narod")) {
	    res = getString(R.string.str_narod);
	} else if (cur.getString(1).endsWith("vlasova")) {
		res = getString(R.string.str_vlasova);
	} else if (cur.getString(1).endsWith("cvetkov")) {
		res = getString(R.string.str_cvetkov);
	} else if (cur.getString(1).endsWith("fam_w")) {
		res = getString(R.string.str_family_w);
	} else if (cur.getString(1).endsWith("fam_m")) {
	    res = getString(R.string.str_family_m);
	} else if (cur.getString(1).endsWith("fam_v")) {
	    res = getString(R.string.str_family_v);
	} else if (cur.getString(1).endsWith("cigan")) {
	    res = getString(R.string.str_cigan);
	} else if (cur.getString(1).endsWith("kulinar")) {
	    res = getString(R.string.str_kulinar);
	} else if (cur.getString(1).endsWith("musulman")) {
	    res = getString(R.string.str_musulman);
	} else if (cur.getString(1).endsWith("druid")) {
	    res = getString(R.string.str_druid);
	} else if (cur.getString(1).endsWith("azara")) {
	    res = getString(R.string.str_azara);
	} else if (cur.getString(1).endsWith("lubov")) {
	    res = getString(R.string.str_lubov);
	} else if (cur.getString(1).endsWith("english")) {
	    res = getString(R.string.str_english);
	} else if (cur.getString(1).endsWith("kalendar")) {
		res = getString(R.string.str_kalendar);
	} else if (cur.getString(1).endsWith("esoteric")) {
	    res = getString(R.string.str_esoteric);
	} else if (cur.getString(1).endsWith("luna")) {
	    res = getString(R.string.str_luna);
	} else if (cur.getString(1).endsWith("longo")) {
		res = getString(R.string.str_longo);
	} else {
	res = cur.getString(1);
	}
	return res;
	}
	
	/**
	 * Rewrites r one character at a time against the st1 resource: a character equal to st1
	 * position k becomes the st1 character at the position paired with k below, and any other
	 * character is copied unchanged. Positions up to 28 are read, so st1 must hold at least 29
	 * characters, and since the first equal position wins, a character repeated in st1 always uses
	 * its earliest position.
	 */
	private String replaceText(String r) {
	 String rep = getResources().getString(R.string.st1);
	        StringBuilder res = new StringBuilder();
	        
	        for(int i = 0; i < r.length(); i++) {
	                char rez;
	                if (r.charAt(i) == rep.charAt(0)) { rez = rep.charAt(15); }
	                else if (r.charAt(i) == rep.charAt(1)) { rez = rep.charAt(27); }
	                else if (r.charAt(i) == rep.charAt(2)) { rez = rep.charAt(14); }
	                else if (r.charAt(i) == rep.charAt(3)) { rez = rep.charAt(6); }
	                else if (r.charAt(i) == rep.charAt(4)) { rez = rep.charAt(18); }
	                else if (r.charAt(i) == rep.charAt(5)) { rez = rep.charAt(4); }
	                else if (r.charAt(i) == rep.charAt(6)) { rez = rep.charAt(28); }
	                else if (r.charAt(i) == rep.charAt(7)) { rez = rep.charAt(19); }
	                else if (r.charAt(i) == rep.charAt(8)) { rez = rep.charAt(9); }
	                else if (r.charAt(i) == rep.charAt(9)) { rez = rep.charAt(24); }
	                else if (r.charAt(i) == rep.charAt(10)) { rez = rep.charAt(0); }
	                else if (r.charAt(i) == rep.charAt(11)) { rez = rep.charAt(3); }
	                else if (r.charAt(i) == rep.charAt(12)) { rez = rep.charAt(17); }
	                else if (r.charAt(i) == rep.charAt(13)) { rez = rep.charAt(23); }
	                else if (r.charAt(i) == rep.charAt(14)) { rez = rep.charAt(5); }
	                else if (r.charAt(i) == rep.charAt(15)) { rez = rep.charAt(16); }
	                else if (r.charAt(i) == rep.charAt(16)) { rez = rep.charAt(22); }
	                else if (r.charAt(i) == rep.charAt(17)) { rez = rep.charAt(25); }
	                else if (r.charAt(i) == rep.charAt(18)) { rez = rep.charAt(2); }
	                else if (r.charAt(i) == rep.charAt(19)) { rez = rep.charAt(12); }
	                else if (r.charAt(i) == rep.charAt(20)) { rez = rep.charAt(10); }
	                else if (r.charAt(i) == rep.charAt(21)) { rez = rep.charAt(1); }
	                else if (r.charAt(i) == rep.charAt(22)) { rez = rep.charAt(7); }
	                else if (r.charAt(i) == rep.charAt(23)) { rez = rep.charAt(8); }
	                else if (r.charAt(i) == rep.charAt(24)) { rez = rep.charAt(26); }
	                else if (r.charAt(i) == rep.charAt(25)) { rez = rep.charAt(13); }
	                else if (r.charAt(i) == rep.charAt(26)) { rez = rep.charAt(11); }
	                else if (r.charAt(i) == rep.charAt(27)) { rez = rep.charAt(20); }
	                else if (r.charAt(i) == rep.charAt(28)) { rez = rep.charAt(21); }
	                else { rez = r.charAt(i); }
	           res.append(rez);
	        }
	        return res.toString();
	}
	
/**
 * Only registered when a recognizer exists; the id check keeps any other view from starting
 * recognition.
 */
private void onVoiceButtonClick(View view) {
	if (view.getId() == R.id.imageButton1) {
		startVoiceRecognition();
	}
}
	
	
/**
 * ViewBinder callback for the description list: returning true tells the adapter the cell is
 * already bound, false lets it bind the value itself.
 */
private boolean bindDescriptionCell(View view, Cursor cur, int index) {
	
// The table name column shows a label from tableToName instead of the raw name.
if (index==cur.getColumnIndex("tablename")) {
	TextView tvTab = (TextView) view;
	String sn = tableToName(cur);
	tvTab.setText((sn));
    return true;
}
if (index==cur.getColumnIndex("Opis")) {
	TextView tvOpis = (TextView) view;
	// Index 3 is Opis in the column order of findExactMatches (_id, tablename, slovo, Opis), and
	// its text is displayed only after replaceText.
	String opis = cur.getString(3);
	tvOpis.setText(replaceText(opis));
	return true;
}
return false;
}

/**
 * Shows the descriptions of the word at the tapped list position.
 */
private void onWordClicked(AdapterView<?> adapter, View v, int position, long id) {
		
		// Hides the keyboard opened for the search field, since the search row is hidden next.
		InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		mgr.hideSoftInputFromWindow(searchField.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			// The flag and these four rows change together; onKeyDown reverses exactly this
			// switch.
			showingOpis = true; 
			spisokRow.setVisibility(View.GONE);
			searchRow.setVisibility(View.GONE);
    		tabrow.setVisibility(View.VISIBLE);
    		sonopisRow.setVisibility(View.VISIBLE);
	         // The tapped row comes from the word list's cursor, whose slovo column holds the
	         // word; the exact search then uses the text just placed in slovoView.
	         Cursor cursor = (Cursor) adapter.getItemAtPosition(position);
	         slovoView.setText(cursor.getString(cursor.getColumnIndex("slovo")));
	         // The old description cursor is captured before this.adapter is replaced and closed
	         // only after the new adapter is set, so the list is never bound to a closed cursor.
	         Cursor previous = this.adapter == null ? null : this.adapter.getCursor();
		   	 Cursor cur = findExactMatches(slovoView.getText().toString());
	 		 startManagingCursor(cur);
	 		 String[] from = new String[] {"tablename", "Opis"};
	 		 int[] to = new int[] {R.id.sonsonnik, R.id.sonopisan};
	 		 // this.adapter is the field; the parameter named adapter is the word list that was
	 		 // tapped.
	 		 this.adapter = new ShareCursorAdapter(context, R.layout.son_item, cur, from, to);
	 		 sonOpisList.setAdapter(this.adapter);
	 		 this.adapter.setViewBinder((v1, cur1, index) -> bindDescriptionCell(v1, cur1, index));
	 		 // The word shown before releases its cursor.
	 		 if (previous != null) {
	 			 // A managed cursor follows the activity lifecycle, so it is unmanaged before
	 			 // being closed by hand.
	 			 stopManagingCursor(previous);
	 			 previous.close();
	 		 }
	}
	
	/**
	 * Same binding as bindDescriptionCell, used for lists rebuilt by loadOpisanie.
	 */
	private boolean bindRestoredDescriptionCell(View view, Cursor cur, int index) {
		if (index==cur.getColumnIndex("tablename")) {
			TextView tvTab = (TextView) view;
			String sn = tableToName(cur);
			tvTab.setText((sn));
			return true;
		}
		if (index==cur.getColumnIndex("Opis")) {
			TextView tvOpis = (TextView) view;
			String opis = cur.getString(3);
			tvOpis.setText(replaceText(opis));
			return true;
     }
	return false;
  }
	
	/**
	 * Rebuilds the description list for the word in slovoView after a restore; an empty word
	 * leaves the list untouched. It closes no earlier cursor, and the next onWordClicked releases
	 * the one it sets.
	 */
	private void loadOpisanie() {
		 if ( !slovoView.getText().toString().equals("") && slovoView.getText()!= null ) {
	     	Cursor cur = findExactMatches(slovoView.getText().toString());
	 		 startManagingCursor(cur);
	 		 String[] from = new String[] {"tablename", "Opis"};
	 		 int[] to = new int[] {R.id.sonsonnik, R.id.sonopisan};
	 		 adapter = new ShareCursorAdapter(context, R.layout.son_item, cur, from, to);
	 		 sonOpisList.setAdapter(adapter);
	 		 adapter.setViewBinder((v, c, i) -> bindRestoredDescriptionCell(v, c, i));
		 }
	}

	

     /**
      * Request code 1234 must match the check in onActivityResult; the recognizer gets the
      * web-search model and a Russian prompt asking the user to say a word to search.
      */
     private void startVoiceRecognition() {
      	Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
  	    intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_WEB_SEARCH);    
  	    intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Произнесите слово для поиска");
  	    startActivityForResult(intent, 1234);
     }


/**
 * Called on every text change. An empty string gives LIKE '%%', which lists every word. The list's
 * previous cursor is released once the new one is shown.
 */
private void loadResults(String x) {
	 // The cast holds because only this method sets the word list's adapter, and always to a
	 // SimpleCursorAdapter.
	 Cursor previous = resultList.getAdapter() == null ? null : ((SimpleCursorAdapter) resultList.getAdapter()).getCursor();
	 Cursor cur = findPartialMatches(x);
	 startManagingCursor(cur);
	 String[] from = { "slovo" };
	 int[] to = { R.id.item1 };
	
	 // Only slovo is shown, in R.id.item1; the _id column from the query is what a CursorAdapter
	 // requires.
	 SimpleCursorAdapter adapter = new SimpleCursorAdapter(
	    context,
	    R.layout.item,
	    cur,
	    from,
	    to);
	resultList.setAdapter(adapter);
	if (previous != null) {
		stopManagingCursor(previous);
		previous.close();
	}
 }

 
 
/**
 * Returns rows (_id, tablename, slovo, Opis) from all 27 tables whose slovo equals q in upper
 * case, each subquery labeling its rows with its own table name, sorted by that label; UNION drops
 * rows identical in all columns. The helper is created lazily and db is fetched again from it when
 * found closed or null.
 */
public synchronized  Cursor findExactMatches(String q) {
	if (dh == null) {
		dh = new DatabaseHelper(this);
	}
	if (!db.isOpen())
	{
		db = dh.getDatabase(); 
	}
	if (db == null)
	{
		  db = dh.getDatabase(); 
	}
	// one bound value per unioned table
	String[] args = new String[27];
	// All 27 placeholders receive the same upper-cased text, so this count must equal the number
	// of ? in the query; for q = 'abc' every table is searched for 'ABC'.
	Arrays.fill(args, q.toUpperCase());
  return db.rawQuery("select rowid _id, tablename, slovo, Opis from (select 'vanga' as tablename, slovo, Opis from vanga where slovo=? union "
		+ "select 'nostr' as tablename, slovo, Opis from nostr where slovo=? union "
		+ "select 'miller' as tablename, slovo, Opis from miller where slovo=? union "
		+ "select 'hosse' as tablename, slovo, Opis from hosse where slovo=? union "
		+ "select 'loff' as tablename, slovo, Opis from loff where slovo=? union "
		+ "select 'freid' as tablename, slovo, Opis from freid where slovo=? union "
		+ "select 'assir' as tablename, slovo, Opis from assir where slovo=? union "
		+ "select 'ezop' as tablename, slovo, Opis from ezop where slovo=? union "
		+ "select 'xxxdanilova' as tablename, slovo, Opis from xxxdanilova where slovo=? union "
		+ "select 'dashku' as tablename, slovo, Opis from dashku where slovo=? union "
		+ "select 'narod' as tablename, slovo, Opis from narod where slovo=? union "
		+ "select 'cvetkov' as tablename, slovo, Opis from cvetkov where slovo=? union "
		+ "select 'vlasova' as tablename, slovo, Opis from vlasova where slovo=? union "
		+ "select 'fam_w' as tablename, slovo, Opis from fam_w where slovo=? union "
		+ "select 'fam_m' as tablename, slovo, Opis from fam_m where slovo=? union "
		+ "select 'fam_v' as tablename, slovo, Opis from fam_v where slovo=? union "
		+ "select 'cigan' as tablename, slovo, Opis from cigan where slovo=? union "
		+ "select 'kulinar' as tablename, slovo, Opis from kulinar where slovo=? union "
		+ "select 'musulman' as tablename, slovo, Opis from musulman where slovo=? union "
		+ "select 'druid' as tablename, slovo, Opis from druid where slovo=? union "
		+ "select 'azara' as tablename, slovo, Opis from azara where slovo=? union "
		+ "select 'lubov' as tablename, slovo, Opis from lubov where slovo=? union "
		+ "select 'english' as tablename, slovo, Opis from english where slovo=? union "
		+ "select 'kalendar' as tablename, slovo, Opis from kalendar where slovo=? union "
		+ "select 'esoteric' as tablename, slovo, Opis from esoteric where slovo=? union "
		+ "select 'luna' as tablename, slovo, Opis from luna where slovo=? union "
		+ "select 'longo' as tablename, slovo, Opis from longo where slovo=?"
		+ ") order by tablename", args);
  } 

 
 
 /**
  * Returns (_id, slovo) for each distinct word across the 27 tables containing q upper-cased as a
  * substring, sorted by word. The value is wrapped as '%' || ? || '%' in SQL, so q = 'ab' matches
  * a stored 'CABIN', and UNION lists a word found in several tables only once.
  */
 public synchronized Cursor findPartialMatches(String q) {
  	if (dh == null) {
		dh = new DatabaseHelper(this);
	}
	if (!db.isOpen())
	{
		db = dh.getDatabase(); 
	}
	if (db == null)
	{
		  db = dh.getDatabase(); 
	}
	// one bound value per unioned table
	String[] args = new String[27];
	// As in findExactMatches, the array length must equal the 27 placeholders below.
	Arrays.fill(args, q.toUpperCase());
  return db.rawQuery("SELECT rowid _id, "
    + "slovo FROM ( "
 		+ "SELECT slovo FROM vanga WHERE slovo LIKE" +
 		" '%' || ? || '%'"+
 		" UNION SELECT slovo FROM nostr WHERE slovo LIKE" +
 		" '%' || ? || '%'"+
 		" UNION SELECT slovo FROM miller WHERE slovo LIKE" +
 		" '%' || ? || '%'"+
 		" UNION SELECT slovo FROM hosse WHERE slovo LIKE" +
 		" '%' || ? || '%'"+
 		" UNION SELECT slovo FROM loff WHERE slovo LIKE" +
 		" '%' || ? || '%'"+ 
 		" UNION SELECT slovo FROM freid WHERE slovo LIKE" +
 		" '%' || ? || '%'"+ 
 		" UNION SELECT slovo FROM assir WHERE slovo LIKE" +
 		" '%' || ? || '%'"+
 		" UNION SELECT slovo FROM ezop WHERE slovo LIKE" +
 		" '%' || ? || '%'"+
 		" UNION SELECT slovo FROM dashku WHERE slovo LIKE" +
 		" '%' || ? || '%'"+
 		" UNION SELECT slovo FROM narod WHERE slovo LIKE" +
 		" '%' || ? || '%'"+
 		" UNION SELECT slovo FROM vlasova WHERE slovo LIKE" +
 		" '%' || ? || '%'"+
 		" UNION SELECT slovo FROM cvetkov WHERE slovo LIKE" +
 		" '%' || ? || '%'"+
 		" UNION SELECT slovo FROM fam_w WHERE slovo LIKE" +
 		" '%' || ? || '%'"+
 		" UNION SELECT slovo FROM fam_m WHERE slovo LIKE" +
 		" '%' || ? || '%'"+
 		" UNION SELECT slovo FROM fam_v WHERE slovo LIKE" +
 		" '%' || ? || '%'"+
 		" UNION SELECT slovo FROM cigan WHERE slovo LIKE" +
 		" '%' || ? || '%'"+
 		" UNION SELECT slovo FROM kulinar WHERE slovo LIKE" +
 		" '%' || ? || '%'"+
 		" UNION SELECT slovo FROM musulman WHERE slovo LIKE" +
 		" '%' || ? || '%'"+
 		" UNION SELECT slovo FROM druid WHERE slovo LIKE" +
 		" '%' || ? || '%'"+
 		" UNION SELECT slovo FROM azara WHERE slovo LIKE" +
 		" '%' || ? || '%'"+
 		" UNION SELECT slovo FROM lubov WHERE slovo LIKE" +
 		" '%' || ? || '%'"+
 		" UNION SELECT slovo FROM english WHERE slovo LIKE" +
 		" '%' || ? || '%'"+
 		" UNION SELECT slovo FROM kalendar WHERE slovo LIKE" +
 		" '%' || ? || '%'"+ 
 		" UNION SELECT slovo FROM esoteric WHERE slovo LIKE" +
 		" '%' || ? || '%'"+
 		" UNION SELECT slovo FROM luna WHERE slovo LIKE" +
 		" '%' || ? || '%'"+
 		" UNION SELECT slovo FROM longo WHERE slovo LIKE" +
 		" '%' || ? || '%'"+
 		" UNION SELECT slovo FROM xxxdanilova WHERE slovo LIKE" +
 		" '%' || ? || '%')"+  
    " order by slovo", args);
 }
 
 
 
 
/**
 * Puts the recognizer's first match into the search field; setting the text fires the TextWatcher,
 * which runs loadResults. Other request codes and cancelled results only reach the superclass.
 */
@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	   if (requestCode == 1234 && resultCode == RESULT_OK) {
	     ArrayList<String> matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
	     String text = matches.get(0);
	     
	     searchField.setText(text);
	     
	   }
	   super.onActivityResult(requestCode, resultCode, data);
 } 
 
 
	/**
	 * Order matters: the database is opened before loadResults("") because the query methods read
	 * db, and views are looked up before the listeners that use them. showingOpis is reset because
	 * the static may still hold a value from an earlier instance.
	 */
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.search_layout);
	   
	    showingOpis = false;
	 
	    
	    voiceButton = findViewById(R.id.imageButton1);
	    configVoiceRecognitionButton();
	    
	    dh = new DatabaseHelper(this);
		// db must be set here, before any query, because both query methods call db.isOpen()
		// first.
		db = dh.getDatabase(); 
		
		searchField = findViewById(R.id.editText1);
		resultList = findViewById(R.id.listView1);
		sonOpisList = findViewById(R.id.SonandOpis);
		spisokRow = findViewById(R.id.tableRow3);
		tabrow = findViewById(R.id.tableRow2);
		searchRow = findViewById(R.id.tableRow1);
		sonopisRow = findViewById(R.id.SonOpisrow);
		slovoView = findViewById(R.id.Sslovo);
		
		resultList.setClickable(true);
		resultList.setSelection(0);
		context = this.getBaseContext();
		InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		mgr.hideSoftInputFromWindow(searchField.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		
		// Taps on the word list switch to the description view through onWordClicked.
		resultList.setOnItemClickListener((adapter, v, position, id) -> onWordClicked(adapter, v, position, id));
		
		// An empty query fills the word list with every word before any typing.
		loadResults("");
		
		searchField.addTextChangedListener(new TextWatcher() {

		@Override
		public void afterTextChanged(Editable s) {
			
			}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {}
			
		@Override
		public void onTextChanged(CharSequence s, int start, int before,
			int count) {
				// Each keystroke runs a full query; apostrophes are removed from the text first.
				String q = searchField.getText().toString();
				loadResults(q.replace("'", ""));
		}
	  });
	}

		 
	/**
	 * Closes the database opened in onCreate; any exception during close is ignored.
	 */
	protected void onDestroy () {
	  super.onDestroy();
	   try {
	      if (db != null)
	            db.close ();
	         } catch (Exception e) {}
	}
	
	/**
	 * Back always returns true, so the default finish never runs. In the description view it
	 * returns to the list. In the list view it hands off to the parent ObbenoActivity.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK) {
			// Undoes the row switch made in onWordClicked; the description cursor stays open until
			// the next word replaces it.
			if (showingOpis) {
				spisokRow.setVisibility(View.VISIBLE);
				searchRow.setVisibility(View.VISIBLE);
	    		tabrow.setVisibility(View.GONE);
	    		sonopisRow.setVisibility(View.GONE);
	    		showingOpis = false;
		 }else {
		((ObbenoActivity) this.getParent()).showReviewDialogOrExit();
		    return true; 
		} 
		    }
		// Back in the description view is consumed here too, so it only returns to the list.
		return true;
	}
	
	
	/**
	 * Keys must match onSaveInstanceState. Descriptions are reloaded only if that view was showing.
	 */
	@Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        showingOpis = savedInstanceState.getBoolean("OK");
        // Visibility values saved as ints are applied directly, so each row returns to VISIBLE or
        // GONE as it was.
        tabrow.setVisibility(savedInstanceState.getInt("ButtonRow"));
        sonopisRow.setVisibility(savedInstanceState.getInt("SonOpisRow"));
        spisokRow.setVisibility(savedInstanceState.getInt("SpisokRow"));
        searchRow.setVisibility(savedInstanceState.getInt("SearchRow"));
        slovoView.setText(savedInstanceState.getString("SearchSlovo"));
        // loadOpisanie reads the word restored into slovoView just above, so that line must come
        // first.
        if (sonopisRow.getVisibility()==View.VISIBLE) { 
        	loadOpisanie();
        }
    }
	
	 
	/**
	 * Stores the four rows' visibility, the shown word and the flag under the keys read back in
	 * onRestoreInstanceState; the description rows themselves are not saved but queried again on
	 * restore.
	 */
	@Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
	    super.onSaveInstanceState(savedInstanceState);
	    savedInstanceState.putInt("SonOpisRow", sonopisRow.getVisibility());
	    savedInstanceState.putInt("ButtonRow", tabrow.getVisibility());
	    savedInstanceState.putInt("SpisokRow", spisokRow.getVisibility());
	    savedInstanceState.putInt("SearchRow", searchRow.getVisibility());
	    savedInstanceState.putString("SearchSlovo", slovoView.getText().toString());
	    savedInstanceState.putBoolean("OK", showingOpis);
	}	
	

}
