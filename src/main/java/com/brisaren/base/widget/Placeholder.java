/*
 * Empty package-private class with no fields or methods.
 */
package com.brisaren.base.widget;

class Placeholder {
}
