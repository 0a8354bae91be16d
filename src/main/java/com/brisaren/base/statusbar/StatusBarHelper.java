package com.brisaren.base.statusbar;

/**
 * The name most screens use for {@link StatusBarUtil}.
 */
public class StatusBarHelper extends StatusBarUtil {
}
