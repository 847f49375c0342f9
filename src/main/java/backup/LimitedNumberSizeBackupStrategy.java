package backup;

import com.elvishew.xlog.printer.file.backup.FileSizeBackupStrategy2;

/**
 * Backs up the log file once it reaches maxSize bytes, keeping a limited number of backups.
 */
public class LimitedNumberSizeBackupStrategy extends FileSizeBackupStrategy2 {

    private static final int MAX_BACKUP_INDEX = 1;

    public LimitedNumberSizeBackupStrategy(long maxSize) {
        super(maxSize, MAX_BACKUP_INDEX);
    }
}
