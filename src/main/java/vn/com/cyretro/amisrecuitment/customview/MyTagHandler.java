package vn.com.cyretro.amisrecuitment.customview;

import android.text.Editable;
import android.text.Html;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Xử lý thẻ danh sách trong nội dung email cho Html.fromHtml: ul (gạch đầu dòng), ol (đánh số) và
 * li, có thụt lề theo cấp lồng nhau.
 * Từ Android 7 Html tự xử lý ul/li và chỉ chuyển ol tới đây, nên ở thẻ lạ đầu tiên handler chen vào
 * trình đọc XML để nhận luôn các thẻ ul/ol/li phía sau.
 */
public class MyTagHandler implements Html.TagHandler {
    /**
     * Mỗi cấp danh sách: -1 là ul, số dương là số thứ tự tiếp theo của ol
     */
    private final Deque<Integer> lists = new ArrayDeque<>();

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (!(xmlReader.getContentHandler() instanceof ListHandler)) {
            xmlReader.setContentHandler(new ListHandler(xmlReader.getContentHandler(), output));
        }
        handleList(opening, tag.toLowerCase(), output);
    }

    /**
     * @return true nếu là thẻ danh sách
     */
    private boolean handleList(boolean opening, String name, Editable output) {
        switch (name) {
            case "ul":
            case "ol":
                if (opening) {
                    lists.push("ul".equals(name) ? -1 : 1);
                } else if (!lists.isEmpty()) {
                    lists.pop();
                }
                newLine(output);
                return true;
            case "li":
                newLine(output);
                if (opening) {
                    StringBuilder prefix = new StringBuilder();
                    for (int i = 1; i < lists.size(); i++) {
                        prefix.append("    ");
                    }
                    Integer number = lists.peek();
                    if (number != null && number > 0) {
                        prefix.append(number).append(". ");
                        lists.pop();
                        lists.push(number + 1);
                    } else {
                        prefix.append("• ");
                    }
                    output.append(prefix);
                }
                return true;
            default:
                return false;
        }
    }

    private void newLine(Editable output) {
        if (output.length() > 0 && output.charAt(output.length() - 1) != '\n') {
            output.append("\n");
        }
    }

    /**
     * Chuyển mọi sự kiện cho handler gốc, trừ thẻ danh sách thì tự xử lý
     */
    private class ListHandler implements ContentHandler {
        private final ContentHandler origin;
        private final Editable output;

        ListHandler(ContentHandler origin, Editable output) {
            this.origin = origin;
            this.output = output;
        }

        @Override
        public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
            if (!handleList(true, localName.toLowerCase(), output)) origin.startElement(uri, localName, qName, atts);
        }

        @Override
        public void endElement(String uri, String localName, String qName) throws SAXException {
            if (!handleList(false, localName.toLowerCase(), output)) origin.endElement(uri, localName, qName);
        }

        @Override
        public void setDocumentLocator(Locator locator) {
            origin.setDocumentLocator(locator);
        }

        @Override
        public void startDocument() throws SAXException {
            origin.startDocument();
        }

        @Override
        public void endDocument() throws SAXException {
            origin.endDocument();
        }

        @Override
        public void startPrefixMapping(String prefix, String uri) throws SAXException {
            origin.startPrefixMapping(prefix, uri);
        }

        @Override
        public void endPrefixMapping(String prefix) throws SAXException {
            origin.endPrefixMapping(prefix);
        }

        @Override
        public void characters(char[] ch, int start, int length) throws SAXException {
            origin.characters(ch, start, length);
        }

        @Override
        public void ignorableWhitespace(char[] ch, int start, int length) throws SAXException {
            origin.ignorableWhitespace(ch, start, length);
        }

        @Override
        public void processingInstruction(String target, String data) throws SAXException {
            origin.processingInstruction(target, data);
        }

        @Override
        public void skippedEntity(String name) throws SAXException {
            origin.skippedEntity(name);
        }
    }
}
