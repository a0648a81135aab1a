/*
 * Collects the collaborators for a FileLogger through chained setters. When build() is called it
 * fills any unset file namer, roll policy, stale-file filter or layout from Defaults. The
 * constructor argument and the setDirectory value get no defaults.
 */
package forMet.eaAccuracyPleasant.util.logging;

import cleanup.StaleFileFilter;

import forMet.logkit.core.format.LegacyLayout;
import forMet.logkit.core.format.Layout;
import forMet.logkit.core.printer.file.naming.FileNamer;
import forMet.logkit.core.internal.Defaults;

import app.files.FileAcceptor;
import app.files.NameBuilder;

import backup.NameBuilderAdapter;
import backup.RollUtil;

public class FileLoggerBuilder {
    String directory;
    FileNamer fileNamer;
    NameBuilder rollPolicy;
    StaleFileFilter fileFilter;
    Layout layout;
    String basePath;

    /**
     * Stored in basePath, which FileLogger uses as its log folder.
     */
    public FileLoggerBuilder(String basePath) {
        this.basePath = basePath;
    }

    /**
     * FileLogger hashes this value into the argument it passes to the cipher; it is not the folder
     * path.
     */
    public FileLoggerBuilder setDirectory(String directory) {
        this.directory = directory;
        return this;
    }

    private void initDefaults() {
        if (fileNamer == null) {
            fileNamer = Defaults.fileNamer();
        }

        if (rollPolicy == null) {
            rollPolicy = Defaults.rollPolicy();
        }

        if (fileFilter == null) {
            fileFilter = Defaults.fileFilter();
        }

        if (layout == null) {
            layout = Defaults.layout();
        }
    }

    /**
     * Defaults are written into this builder's own fields, so later builds from the same builder
     * reuse them.
     */
    public FileLogger build() {
        initDefaults();
        return new FileLogger(this);
    }

    public FileLoggerBuilder setFileFilter(StaleFileFilter fileFilter) {
        this.fileFilter = fileFilter;
        return this;
    }

    /**
     * Accepts any FileAcceptor. A NameBuilder is kept as is, and anything else is wrapped in
     * NameBuilderAdapter so FileLogger can pass it to RollUtil.roll. The stored result is then
     * given to RollUtil.check.
     */
    public FileLoggerBuilder setRollPolicy(FileAcceptor policy) {
        this.rollPolicy = (policy instanceof NameBuilder) ? (NameBuilder) policy
                : new NameBuilderAdapter(policy);
        RollUtil.check(rollPolicy);
        return this;
    }

    public FileLoggerBuilder setLayout(Layout layout) {
        this.layout = layout;
        return this;
    }

    @Deprecated
    public FileLoggerBuilder setLegacyLayout(LegacyLayout layout) {
        // Wraps the old-style layout in TextFormatAdapter and stores it as setLayout does,
        // replacing any earlier layout.
        return setLayout(new TextFormatAdapter(this, layout));
    }

    public FileLoggerBuilder setFileNamer(FileNamer fileNamer) {
        this.fileNamer = fileNamer;
        return this;
    }
}
