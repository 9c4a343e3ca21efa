package com.ralvivia.frejaeid.services.general;

/**
 * Declares no fields or methods.
 */
public class EmptyHolder {
}
