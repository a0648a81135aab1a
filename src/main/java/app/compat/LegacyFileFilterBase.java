/*
 * Deprecated class that inherits all behaviour from BaseFileFilter unchanged and adds no members.
 */
package app.compat;

import core.io.file.filter.BaseFileFilter;

@Deprecated
public class LegacyFileFilterBase extends BaseFileFilter {
}
