/*
 * An empty final class that declares no fields, methods or constructors.
 */
package com.evrarel.eshare;

public final class AppConstants {
}
