/*
 * Marker annotation with no members, visible only in source code.
 */
package com.brisaren.base.common.widget.popupview;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface HorizontalPosition {
}
