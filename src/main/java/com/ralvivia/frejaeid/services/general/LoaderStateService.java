package com.ralvivia.frejaeid.services.general;

/** The loading bar's shared state service; LoadingFragment holds one, and nothing reads or sets a state on it. */
public class LoaderStateService {
}
