/*
 * List adapter for calling-code entries, with fast-scroll sections keyed by the first letter of
 * each name. setItems appends the entries and records where each letter first appears. It then
 * flattens that into parallel arrays of letters and start positions, which the SectionIndexer
 * methods search.
 */
package com.mirotra.customer.core.common.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.mirotra.customer.R;
import com.mirotra.customer.core.common.misc.CallingCodeInfo;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

public class SectionedListAdapter extends ArrayAdapter<CallingCodeInfo> implements SectionIndexer {

    /**
     * Insertion order is kept, so the section arrays list letters in the order first met and their
     * start positions rise.
     */
    private final HashMap<String, Integer> sectionIndex = new LinkedHashMap<>();
    private String[] sections;
    private Integer[] sectionStarts;
    private final int itemLayoutRes;

    public SectionedListAdapter(Context context) {
        super(context, R.layout.list_item_section, android.R.id.text1);
        itemLayoutRes = R.layout.list_item_section;
    }

    public void setItems(List<CallingCodeInfo> items) {
        int position = 0;
        for (CallingCodeInfo item : items) {
            // Only the first position of each letter is recorded. A letter that reappears later
            // stays in its earlier section.
            String sectionName = item.name.substring(0, 1).toUpperCase(Locale.getDefault());
            if (!sectionIndex.containsKey(sectionName)) {
                sectionIndex.put(sectionName, position);
            }

            position++;

            add(item);
        }

        sections = new String[sectionIndex.size()];
        sectionStarts = new Integer[sectionIndex.size()];

        sectionIndex.keySet().toArray(sections);
        sectionIndex.values().toArray(sectionStarts);

        notifyDataSetChanged();
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        if (sections == null) {
            return 0;
        }

        // Out-of-range indexes are clamped: zero or negative returns position 0, and anything past
        // the end maps to the last section.
        if (sectionIndex <= 0)
            return 0;

        if (sectionIndex >= sections.length)
            sectionIndex = sections.length - 1;

        return this.sectionIndex.get(sections[sectionIndex]);
    }

    @Override
    public int getSectionForPosition(int position) {
        if (sectionStarts == null) {
            return 0;
        }

        // Scans from the last section backwards to find the latest start not after position. With
        // starts [0, 2], position 1 gives section 0 and position 2 gives section 1.
        for (int i = sectionStarts.length - 1; i >= 0; i--) {
            if (position >= sectionStarts[i]) {
                return i;
            }
        }

        return 0;
    }

    @Override
    public Object[] getSections() {
        return sections;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflateItemLayout(parent);
        }

        TextView name = (TextView) convertView.findViewById(R.id.name);
        TextView code = (TextView) convertView.findViewById(R.id.code);

        CallingCodeInfo info = getItem(position);

        // Shows the flag before the name and prefixes the calling code with a plus sign.
        name.setText(String.format("%s %s", info.flag, info.name));
        code.setText(String.format("+%s", info.callingCode));

        return convertView;
    }

    private View inflateItemLayout(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        return inflater.inflate(itemLayoutRes, parent, false);
    }

}
