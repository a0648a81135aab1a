package forMet.logkit.core.printer.file.naming;

public interface FileNamer {

    boolean isDynamic();

    String generateFileName(int level, long timestamp);
}
