/*
 * Empty package-private class that declares no fields or methods.
 */
package com.brisaren.bizbase.helper;

class PlaceholderHolder {
}
