/*
 * Marker interface with no members; BadgeView implements it.
 */
package com.brisaren.base.widget.badgeview;

public interface BadgeHost {
}
