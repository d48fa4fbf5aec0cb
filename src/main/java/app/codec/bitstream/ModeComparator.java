/*
 * Orders two kinds of list item, chosen by mode. Mode 1 compares ChildStatus values by ordinal,
 * and every other mode compares ForYouMultipleItem entries by the numeric time in their calendar
 * content. A missing info, calendar content or time string counts as time 0. A time string that is
 * not a whole number makes Long.parseLong throw.
 */
package app.codec.bitstream;

import com.github.jalvitra.klinechart.draw.ChildStatus;
import com.zalnotix.module.core.model.CalendarContent;
import com.zalnotix.module.core.model.ForYouInfo;
import com.zalnotix.module.information.foryou.model.ForYouMultipleItem;


import java.util.Comparator;

public final class ModeComparator implements Comparator {
    public final int mode;

    public ModeComparator(int mode) {
        this.mode=mode;
    }

    @Override
    public int compare(Object o1, Object o2) {
        // Both arguments must have the type that the mode expects, or the casts throw
        // ClassCastException.
        switch (this.mode) {
            case 1:
                ChildStatus a_status = (ChildStatus) o1;
                ChildStatus b_status = (ChildStatus) o2;
                return kotlin.comparisons.ComparisonsKt.compareValues(a_status.ordinal(), b_status.ordinal());
        default:
            ForYouInfo a_info = ((ForYouMultipleItem)o1).getInfo();
            Long a_time=0L;
            CalendarContent a_content;
            String a_text;
            if(a_info != null && (a_content = a_info.getCalendarContent())!=null && (a_text = a_content.getTime()) != null){
               a_time = Long.parseLong(a_text);
            }
            ForYouInfo b_info = ((ForYouMultipleItem)o2).getInfo();
            Long b_time=0L;
            CalendarContent b_content;
            String b_text;
            if(b_info != null && (b_content = b_info.getCalendarContent())!=null && (b_text = b_content.getTime()) != null){
                b_time = Long.parseLong(b_text);
            }
            return kotlin.comparisons.ComparisonsKt.compareValues(a_time,b_time);
        }
    }
}
