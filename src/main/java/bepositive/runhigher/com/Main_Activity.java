/*
 * Shows a quote over a background image, and both change once per calendar day. onCreate loads
 * saved settings from shared preferences and writes a first-run record if the initialize flag is
 * missing. When the saved date differs from today's, it picks a new random quote line and moves
 * the background number forward in a cycle of 1 to 20. It then reads that line from a raw text
 * resource, shows it under today's date and sets the layout background. The fields old_date,
 * background_num and verse_num carry this state between GetSettings, NewDay and the display.
 */
package bepositive.runhigher.com;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class Main_Activity extends Activity {
	/**
	 * Random quote indexes fall in 0 to 202, and readLine uses them as zero-based line numbers.
	 */
	public static final int NUMBER_OF_VERSES = 203;
	
	/**
	 * GetCurrentDate never zero-pads, so it can never produce this string, and the first launch
	 * after Initialize always runs NewDay.
	 */
	public static final String START_DATE = "01-01-1965";
	public static final String PREF_SETTINGS_DATA = "positive_settings";
	public static final String PREF_BACKGROUND = "positive_background";
	public static final String PREF_VERSE = "positive_verse";
	public static final String PREF_OLD_DATE = "positive_old_date";
	public static final String PREF_INITIALIZE = "positive_initialize";
	public boolean initialize;
	public String old_date;
	public int background_num;
	public int verse_num;
	
  private SimpleDateFormat sdf = new SimpleDateFormat("MMMM dd, yyyy",Locale.US);
  public String[] backgrounds = new String[21];
    
/** Called when the activity is first created. */ 
   @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        
        String verse = null;
        
        
        
        // While initialize is true, GetSettings leaves the fields untouched, so after Initialize
        // saves the defaults the settings are read again to load them.
        GetSettings();
        if (initialize) {
        Initialize();
        GetSettings();
        }
       
        String current_date = GetCurrentDate();
        
        // This is plain string equality, so any date change, including the clock moving backwards,
        // counts as a new day.
        if (!old_date.equals(current_date))
        	NewDay();
        
       
        // The exception is caught here, so the date and background are still shown if reading the
        // quote fails.
        try {
        	verse = readLine(R.raw.positive_quotes, verse_num);
        } catch (Exception e) {
        	e.printStackTrace();
        }
        
        //get date
        Calendar c = Calendar.getInstance(); 
        String date = sdf.format(c.getTime());
        
        TextView t=findViewById(R.id.verse);
    	t.setText(date + "\n"+ "\n"+ verse);
    	
    	//get current image 
    	RelativeLayout r=findViewById(R.id.rel);
    	// After the first NewDay the stored number is in 1 to 20, and any other value maps to -1.
    	r.setBackgroundResource(getBackgroundImageRid(background_num));
    	
    	
    	  
		
   }
   
   /**
    * Numbers 1 to 20 map to the matching drawable resource, and any other value, including the 0
    * saved by Initialize, returns -1.
    */
   private int getBackgroundImageRid(int bg_num){
		int rid;
		switch(bg_num){
		case 1:
			rid = R.drawable.background_1; 
			break;
		case 2:
			rid = R.drawable.background_2; 
			break;
		case 3:
			rid = R.drawable.background_3; 
			break;
		case 4:
			rid = R.drawable.background_4; 
			break;
		case 5:
			rid = R.drawable.background_5; 
			break;
		case 6:
			rid = R.drawable.background_6; 
			break;
		case 7:
			rid = R.drawable.background_7; 
			break;
		case 8:
			rid = R.drawable.background_8; 
			break;
		case 9:
			rid = R.drawable.background_9; 
			break;
		case 10:
			rid = R.drawable.background_10; 
			break;
		case 11:
			rid = R.drawable.background_11; 
			break;
		case 12:
			rid = R.drawable.background_12; 
			break;
		case 13:
			rid = R.drawable.background_13; 
			break;
		case 14:
			rid = R.drawable.background_14; 
			break;
		case 15:
			rid = R.drawable.background_15; 
			break;
		case 16:
			rid = R.drawable.background_16; 
			break;
		case 17:
			rid = R.drawable.background_17; 
			break;
		case 18:
			rid = R.drawable.background_18; 
			break;
		case 19:
			rid = R.drawable.background_19; 
			break;
		case 20:
			rid = R.drawable.background_20; 
			break;
		default:
			rid = -1;
		}
		return rid;
	}
    
    private void GetSettings() {
    	
    	SharedPreferences settings = getSharedPreferences(PREF_SETTINGS_DATA, MODE_PRIVATE);
	    
	    // A missing flag defaults to true, which marks a first run, and in that case the other
	    // fields keep their current values.
	    initialize = settings.getBoolean(PREF_INITIALIZE, true);
	    
	    if (initialize == false){
	    		old_date = settings.getString(PREF_OLD_DATE, "");
	    		background_num = settings.getInt(PREF_BACKGROUND, 0);
	    		verse_num = settings.getInt(PREF_VERSE, 0);
	    	}
	    
    }
    
    private void Initialize(){
      	
    	Random r = new Random();
    	// Picks an index from 0 to NUMBER_OF_VERSES - 1 and saves it. This local variable hides
    	// the field, so onCreate calls GetSettings again to load the saved value.
    	int verse_num =  r.nextInt(NUMBER_OF_VERSES);
        /*
         * Save Initialization
         */
      	SharedPreferences settings = getSharedPreferences(PREF_SETTINGS_DATA, MODE_PRIVATE);
    	SharedPreferences.Editor editor = settings.edit();
    	editor.putString(PREF_OLD_DATE, START_DATE);
    	// Background 0 is saved so the NewDay that follows on first launch increments it to 1.
    	editor.putInt(PREF_BACKGROUND,0);
    	editor.putInt(PREF_VERSE, verse_num);
    	editor.putBoolean(PREF_INITIALIZE, false);
    	// Commit the edits
        editor.commit();
        
        
        
	}
	private void NewDay(){
        Random r = new Random();
        verse_num =  r.nextInt(NUMBER_OF_VERSES);
        // Example: a stored 20 becomes 21 and wraps to 1, while 5 becomes 6; the verse index is
        // drawn independently and may repeat.
        background_num++;
        if (background_num>20)background_num = 1;
        old_date = GetCurrentDate();
        
        /*
         * Save new Day
         */
      	SharedPreferences settings = getSharedPreferences(PREF_SETTINGS_DATA, MODE_PRIVATE);
    	SharedPreferences.Editor editor = settings.edit();
    	editor.putString(PREF_OLD_DATE, old_date);
    	editor.putInt(PREF_BACKGROUND,background_num);
    	editor.putInt(PREF_VERSE, verse_num);
    	// Commit the edits
        editor.commit();
	}
    
    
    private String GetCurrentDate()
	{
		Date mydate = new Date();
		Calendar mycal = Calendar.getInstance();
		mycal.setTime(mydate);
		StringBuffer buf = new StringBuffer();
		buf.append(int_to_string(mycal.get(Calendar.DATE)));
		buf.append("-");
		// Calendar.MONTH is zero-based, so 1 is added; day 5 of the third month gives "5-3-"
		// followed by the year.
		buf.append(int_to_string((mycal
				.get(Calendar.MONTH)) + 1));
		buf.append("-");
		buf.append(mycal.get(Calendar.YEAR));
				
		return (buf.toString());
	}
    
    private String int_to_string(int i)
	{
		return (String.valueOf(i));
	}
    
    /**
     * Counts newline bytes to skip iLine lines, then returns the next line without its double
     * quotes; for example, iLine 2 returns the third line.
     */
    private String readLine(int txt, int iLine) throws Exception{
        //read text file
        InputStream inputStreamTxt = getResources().openRawResource(txt);

        StringBuffer buf = new StringBuffer("");
        int iNow = 0;
        int iLineCount = 0;
        //skip the lines before iLine
        while (iLineCount < iLine && iNow != -1){
                iNow = inputStreamTxt.read(); 

                if (iNow == '\n'){
                        iLineCount++; 
                }
        }
        // This read takes the first character of the target line, or -1 if the skipping loop
        // reached the end of the stream.
        iNow = inputStreamTxt.read(); 

        // If the file has fewer lines than iLine, iLineCount stays short and an empty string is
        // returned.
        if (iLineCount == iLine && iNow != -1){
                //read line iLine, dropping double quotes
                while (iNow != '\n' && iNow != -1){
                        if (iNow != '\"'){
                                buf.append((char)iNow);
                        }
                        iNow = inputStreamTxt.read();
                }
        }
        inputStreamTxt.close();
        return buf.toString();
}
	
}
