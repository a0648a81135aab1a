/*
 * Deprecated interface that adds nothing to FileFilter, so implementing it is the same as
 * implementing FileFilter.
 */
package app.compat;

import core.io.file.filter.FileFilter;

@Deprecated
public interface LegacyFileFilter extends FileFilter {
}
