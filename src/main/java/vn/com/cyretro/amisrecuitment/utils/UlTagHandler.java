/*
 * Html.TagHandler that turns list markup into plain text breaks.
 */
package vn.com.cyretro.amisrecuitment.utils;

import android.text.Editable;
import android.text.Html;

import org.xml.sax.XMLReader;

/**
 * tag html de hien thi ul , li
 */
public class UlTagHandler implements Html.TagHandler
{
    @Override
    public void handleTag(final boolean opening, final String tag, final Editable output, final XMLReader xmlReader)
    {
        if (tag.equals("ul") && !opening) output.append("\n");
        // Each opening li starts a new line, indented by a tab and led by a bullet character.
        if (tag.equals("li") && opening) output.append("\n\t\u2022");
    }
}
