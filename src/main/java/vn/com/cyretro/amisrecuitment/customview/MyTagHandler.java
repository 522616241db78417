package vn.com.cyretro.amisrecuitment.customview;

import android.text.Editable;
import android.text.Html;

import org.xml.sax.XMLReader;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Thẻ danh sách trong nội dung email cho Html.fromHtml: các thẻ _UL, _OL, _LI (ul/ol/li đã được
 * đổi tên, xem EmailContentViewholder.customizeListTags): gạch đầu dòng, đánh số, thụt lề theo cấp.
 */
public class MyTagHandler implements Html.TagHandler {
    /**
     * Mỗi cấp danh sách: -1 là ul, số dương là số thứ tự tiếp theo của ol
     */
    private final Deque<Integer> lists = new ArrayDeque<>();

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        String name = tag.toLowerCase();
        if (name.equals("_ul") || name.equals("_ol")) {
            if (opening) {
                lists.push(name.equals("_ul") ? -1 : 1);
            } else if (!lists.isEmpty()) {
                lists.pop();
            }
            newLine(output);
        } else if (name.equals("_li")) {
            newLine(output);
            if (opening) {
                for (int i = 1; i < lists.size(); i++) {
                    output.append("    ");
                }
                Integer number = lists.peek();
                if (number != null && number > 0) {
                    output.append(String.valueOf(number)).append(". ");
                    lists.pop();
                    lists.push(number + 1);
                } else {
                    output.append("• ");
                }
            }
        }
    }

    private void newLine(Editable output) {
        if (output.length() > 0 && output.charAt(output.length() - 1) != '\n') {
            output.append("\n");
        }
    }
}
