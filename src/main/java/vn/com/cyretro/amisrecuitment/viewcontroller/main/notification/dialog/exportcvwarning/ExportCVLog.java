/*
 * Immutable display row for one export-log entry, holding an already formatted time and count as
 * strings.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.notification.dialog.exportcvwarning;

import java.util.Objects;

public class ExportCVLog {
    final String time;
    final String count;

    public ExportCVLog(String time, String count) {
        this.time = time;
        this.count = count;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        ExportCVLog exportCVLog = (ExportCVLog) obj;
        // Rows match by value on both strings, so the list diff treats a reloaded row as
        // unchanged.
        return Objects.equals(time, exportCVLog.time) && Objects.equals(count, exportCVLog.count);
    }

    @Override
    public int hashCode() {
        return Objects.hash(time, count);
    }
}
