/*
 * Builds a twelve-row month summary of stored heart-rate readings. onCreateView loads every
 * reading, fills arrays that share one index per reading, and sums and counts bpm per 0-based
 * calendar month. It then stores each month's integer average in averageBpm. One history_raw row
 * is inflated per month. Each row's see-more layout takes the month index as its view id, so
 * MonthClickListener can read averageBpm for that month.
 */
package braverix.health.instantheartrate;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class HistoryFragment extends Fragment
{

    /**
     * The per-month arrays have 12 slots, indexed 0 to 11 like Date.getMonth. parsedDates starts
     * with 10 slots, and onCreateView replaces it with one slot per reading.
     */
    public HistoryFragment()
    {
        monthNames = new String[12];
        dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        parsedDates = new Date[10];
        averageBpm = new int[12];
        totalBpm = new int[12];
        countBpm = new int[12];
    }

    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        View view = layoutinflater.inflate(R.layout.history_page, viewgroup, false);
        // A rebuilt view counts every reading afresh.
        totalBpm = new int[12];
        countBpm = new int[12];
        // The helper is rebuilt on every view creation, using the application context.
        db = new ContactDatabaseHelper(getActivity().getApplicationContext());
        Log.d("Reading: ", "Reading all contacts..");
        // For each Contact, name holds the bpm as text. phoneNumber holds the "dd/MM/yyyy
        // hh:mm:ss AM" text saved by MeasurementTask, and parse(String) reads only the leading
        // date.
        List<Contact> list = db.getAllContacts();
        // After this loop, each array has one slot per reading. With no readings the body never
        // runs, and the loops below also run zero times.
        for(int i = 0; i < list.size(); i++)
        {
            readingIds = new int[list.size()];
            bpmValues = new int[list.size()];
            dateStrings = new String[list.size()];
            parsedDates = new Date[list.size()];
        }

        int index = 0;
        for(Contact contact : list)
        {
            readingIds[index] = contact.contactId;
            // The bpm text must be a plain integer. Integer.parseInt throws NumberFormatException
            // otherwise, and nothing here catches it.
            bpmValues[index] = Integer.parseInt(contact.name);
            try
            {
                parsedDates[index] = dateFormat.parse(contact.phoneNumber);
            }
            catch(ParseException parseexception)
            {
                parseexception.printStackTrace();
            }
            index++;
        }

        // Sum the readings and count them per month
        for(int i1 = 0; i1 < list.size(); i1++)
            switch(parsedDates[i1].getMonth())
            {
            // Date.getMonth returns 0 to 11, so the cases below cover every month. For example, a
            // reading in March has getMonth() 2 and adds to totalBpm[2].
            default:
                break;

            case 0:
                totalBpm[0] = totalBpm[0] + bpmValues[i1];
                countBpm[0]++;
                break;

            case 1:
                totalBpm[1] = totalBpm[1] + bpmValues[i1];
                countBpm[1]++;
                break;

            case 2:
                totalBpm[2] = totalBpm[2] + bpmValues[i1];
                countBpm[2]++;
                break;

            case 3:
                totalBpm[3] = totalBpm[3] + bpmValues[i1];
                countBpm[3]++;
                break;

            case 4:
                totalBpm[4] = totalBpm[4] + bpmValues[i1];
                countBpm[4]++;
                break;

            case 5:
                totalBpm[5] = totalBpm[5] + bpmValues[i1];
                countBpm[5]++;
                break;

            case 6:
                totalBpm[6] = totalBpm[6] + bpmValues[i1];
                countBpm[6]++;
                break;

            case 7:
                totalBpm[7] = totalBpm[7] + bpmValues[i1];
                countBpm[7]++;
                break;

            case 8:
                totalBpm[8] = totalBpm[8] + bpmValues[i1];
                countBpm[8]++;
                break;

            case 9:
                totalBpm[9] = totalBpm[9] + bpmValues[i1];
                countBpm[9]++;
                break;

            case 10:
                totalBpm[10] = totalBpm[10] + bpmValues[i1];
                countBpm[10]++;
                break;

            case 11:
                totalBpm[11] = totalBpm[11] + bpmValues[i1];
                countBpm[11]++;
                break;
            }

        for(int month = 0; month < 12; month++)
        {
            if(countBpm[month] != 0)
            {
                // The division is on integers and truncates. For example, readings 72, 75 and 80
                // total 227 over 3, giving 75. A month with no readings keeps whatever averageBpm
                // held, which is 0 in a new fragment.
                averageBpm[month] = totalBpm[month] / countBpm[month];
            }
        }

        // Logs each month's total and count to standard output.
        for(int month = 0; month < 12; month++)
        {
            System.out.println("totalbpmperMonth[" + month + "i]" + totalBpm[month]);
            System.out.println("numberofValues[" + month + "i]" + countBpm[month]);
        }

        // The index order matches getMonth numbering, so row i shows month i.
        monthNames[0] = getResources().getString(R.string.january);
        monthNames[1] = getResources().getString(R.string.February);
        monthNames[2] = getResources().getString(R.string.March);
        monthNames[3] = getResources().getString(R.string.April);
        monthNames[4] = getResources().getString(R.string.May);
        monthNames[5] = getResources().getString(R.string.June);
        monthNames[6] = getResources().getString(R.string.July);
        monthNames[7] = getResources().getString(R.string.August);
        monthNames[8] = getResources().getString(R.string.September);
        monthNames[9] = getResources().getString(R.string.October);
        monthNames[10] = getResources().getString(R.string.November);
        monthNames[11] = getResources().getString(R.string.December);
        // The first font styles the header, and the DIGITAL_SEVEN font loaded below styles the bpm
        // texts in each row.
        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/ASPERGIT_BOLD_ITALIC.OTF");
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/COMFORTAA_REGULAR.TTF");
        Typeface typeface2 = Typeface.createFromAsset(getActivity().getAssets(), "fonts/DIGITAL_SEVEN.TTF");
        headerView = (TextView)view.findViewById(R.id.textViewhistoryHead);
        headerView.setTypeface(typeface);
        LinearLayout linearlayout = (LinearLayout)view.findViewById(R.id.linearlayoutmonthview);
        // Rows are collected in month order and added to the layout afterwards, so January is on
        // top.
        ArrayList arraylist = new ArrayList();
        for(int month = 0; month < 12; month++)
        {
            // Inflating with attachToRoot false lets setLayoutParams below replace the row's
            // params before the row is added.
            View rowView = getActivity().getLayoutInflater().inflate(R.layout.history_raw, linearlayout, false);
            TextView monthNameView = (TextView)rowView.findViewById(R.id.textViewMonthName);
            TextView seeMoreView = (TextView)rowView.findViewById(R.id.textViewSeemore);
            TextView dimOutputView = (TextView)rowView.findViewById(R.id.textViewdimOutputShare);
            TextView outputView = (TextView)rowView.findViewById(R.id.textViewOutputTextShare);
            TextView bpmMessageView = (TextView)rowView.findViewById(R.id.textViewbpmMsg);
            LinearLayout seeMoreLayout = (LinearLayout)rowView.findViewById(R.id.linearlayoutChartSeemoreraw);
            monthNameView.setText(monthNames[month]);
            seeMoreView.setText(getResources().getString(R.string.see_more));
            // The id 0 to 11 is the only link back to the month. MonthClickListener reads it as
            // both the month number and the averageBpm index.
            seeMoreLayout.setId(month);
            // Each row has its own listener, which holds this fragment and the row's layout.
            seeMoreLayout.setOnClickListener(new MonthClickListener(this, seeMoreLayout));
            dimOutputView.setTypeface(typeface2);
            outputView.setTypeface(typeface2);
            bpmMessageView.setTypeface(typeface2);
            // The ARGB colour has alpha 0x22, which draws this text in faint translucent black.
            dimOutputView.setTextColor(Color.parseColor("#22000000"));
            // The average is shown as a whole number.
            outputView.setText(String.valueOf(averageBpm[month]));
            // Full width, its own height, and the weight is 1.
            rowView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F));
            arraylist.add(rowView);
        }

        for(int i2 = 0; i2 < arraylist.size(); i2++)
        {
            View view1 = (View)arraylist.get(i2);
            linearlayout.addView(view1);
        }

        return view;
    }

    /**
     * bpmValues, readingIds and parsedDates share one index: slot i holds the ith reading returned
     * by getAllContacts.
     */
    int bpmValues[];
    /**
     * countBpm and totalBpm are indexed by 0-based month and are rebuilt on each onCreateView.
     */
    int countBpm[];
    ContactDatabaseHelper db;
    SimpleDateFormat dateFormat;
    String dateStrings[];
    TextView headerView;
    int readingIds[];
    /**
     * Package access lets MonthClickListener read the average for the clicked month.
     */
    int averageBpm[];
    String monthNames[];
    Date parsedDates[];
    int totalBpm[];
}
