/*
 * Checks and decodes scanned QR contents. isTrustedUrl accepts a URL only if its scheme starts
 * with one of two prefixes and its host matches a trusted host. hasValidToken checks whether the
 * text is a JSON payload with data. isSupportedAction checks whether the text matches the
 * share-URL pattern with a supported action. parseQrCode splits that pattern into a QrData of
 * prefix, action and parameters, and isValidQrData checks the parameters each action requires. The
 * patterns and hosts are static; supportedActions is built per instance.
 */
package com.ralvivia.frejaeid.services.general;

import android.net.Uri;

import app.core.NativeBridge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.core2.ActivityException;
import app.core2.Checks;
import app.core2.ErrorCode;
import app.core2.ListUtils;
import app.core2.ParsedPayload;
import app.core2.PatternMatch;
import app.core2.PatternMatcher;
import app.core2.QrAction;
import app.core2.QrData;
import app.core2.QrParameter;
import app.core2.StringHelper;

public final class QrCodeParser {
	private static final String TAG;

	/**
	 * In a match, group 1 is the prefix, group 2 the action and group 3 the raw parameter string.
	 */
	private static final PatternMatcher shareUrlPattern;

	/**
	 * Applied to each parameter piece: group 1 is the key and group 2 the value.
	 */
	private static final PatternMatcher parameterPattern;

	private static final String[] trustedHosts;

	private final JsonCodec dataStore;

	/**
	 * Holds the ADD_DEVICE and SHARED_CONTROL keys; isSupportedAction tests the matched action
	 * against this list.
	 */
	private final ArrayList<String> supportedActions;

	static {
		String str = QrCodeParser.class.getSimpleName();
		Checks.checkNotNullExpressionValue(str, NativeBridge.lookup(1233));
		TAG = str;
		shareUrlPattern = new PatternMatcher(NativeBridge.lookup(1234));
		parameterPattern = new PatternMatcher(NativeBridge.lookup(1235));
		trustedHosts = new String[] {
			NativeBridge.lookup(1236),
			NativeBridge.lookup(1237),
			NativeBridge.lookup(1238)
		};
	}

	public final boolean isTrustedUrl(String qrData) {
		Checks.checkNotNullParameter(qrData, NativeBridge.lookup(1241));
		Uri uri2 = Uri.parse(qrData);
		boolean trustedUrl = true;

		// A null Uri, a missing scheme, or a scheme starting with neither prefix returns false
		// before any host is checked.
		if (uri2 != null && uri2.getScheme() != null && (StringHelper.startsWith(uri2.getScheme(), NativeBridge.lookup(1242), false, 2, null) || StringHelper.startsWith(uri2.getScheme(), NativeBridge.lookup(1243), false, 2, null))) {
		} else {
			return false;
		}
		if (uri2 != null && uri2.getHost() != null) {
			String host = uri2.getHost();
			String[] hosts = trustedHosts;

			// The loop stops at the first trusted host that matches. With three entries,
			// trustedUrl ends true only if some entry matched and false otherwise. A missing host
			// returns false.
			for (String candidate : hosts) {
				Checks.checkNotNullParameter(host, NativeBridge.lookup(1244));
				Checks.checkNotNullParameter(candidate, NativeBridge.lookup(1245));

				if (isSameOrSubdomain(host, candidate)) {
					trustedUrl = true;
					break;
				}

				trustedUrl = false;
			}
		} else {
			return false;
		}

		return trustedUrl;
	}

	/**
	 * Matches the exact host or a subdomain on a dot boundary, case-sensitively. Example: with
	 * candidate "example.org", the host "a.example.org" matches, but "badexample.org" does not,
	 * because the suffix tested is ".example.org". A candidate that already starts with a dot is
	 * used as the suffix as-is, and an empty candidate never matches.
	 */
	private static boolean isSameOrSubdomain(String host, String candidate) {
		if (candidate.isEmpty()) {
			return false;
		}
		if (host.equals(candidate)) {
			return true;
		}
		if (candidate.startsWith(".")) {
			return host.endsWith(candidate);
		}
		return host.endsWith("." + candidate);
	}

	public QrCodeParser(JsonCodec dataStore) {
		Checks.checkNotNullParameter(dataStore, NativeBridge.lookup(1239));
		this.dataStore = dataStore;
		this.supportedActions = ListUtils.arrayListOf(new String[] {QrAction.ADD_DEVICE.getKey(), QrAction.SHARED_CONTROL.getKey()});
	}

	public final boolean hasValidToken(String qrData) {
		Checks.checkNotNullParameter(qrData, NativeBridge.lookup(1240));
		boolean valid = false;

		try {
			// Any exception during deserialization, such as malformed JSON, is swallowed and the
			// result stays false. A null payload or null data also gives false.
			ParsedPayload payload = this.dataStore.fromJson(qrData, ParsedPayload.class);
			if ((payload != null ? payload.getData() : null) == null) {
				return false;
			}
			valid = true;
		} catch (Exception e) {
		}

		return valid;
	}

	public final boolean isSupportedAction(String qrData) {
		Checks.checkNotNullParameter(qrData, NativeBridge.lookup(1246));
		boolean supported = false;
		// The action must both match the pattern and be in supportedActions; the pattern is
		// applied twice, once to test and once to extract the groups.
		if (shareUrlPattern.matches(qrData)) {
			PatternMatch.Parts parts = null;
			PatternMatch match = shareUrlPattern.match(qrData);
			if (match != null) {
				parts = match.getParts();
			}

			boolean contains = false;
			if (parts != null) {
				String action = (String) parts.getMatch().getGroupValues().get(2);
				contains = this.supportedActions.contains(action);
			}

			if (contains) {
				supported = true;
			}
		}

		return supported;
	}

	public final QrData parseQrCode(String qrData) {
		Checks.checkNotNullParameter(qrData, NativeBridge.lookup(1247));
		// Text that does not match the share-URL pattern ends in an ActivityException with
		// QR_SCANNING_ERROR.
		PatternMatch match = shareUrlPattern.match(qrData);
		PatternMatch.Parts parts;
		if (match != null) {
			parts = match.getParts();
		} else {
			parts = null;
		}

		if (parts != null) {
			String prefix = (String) parts.getMatch().getGroupValues().get(1);
			String action = (String) parts.getMatch().getGroupValues().get(2);
			String parameters = (String) parts.getMatch().getGroupValues().get(3);
			HashMap<String, String> parameterMap = new HashMap<>();

			// Pieces that do not match parameterPattern are dropped silently. If a key appears
			// twice, the later value replaces the earlier one in the map.
			for (String parameter : (List<String>) StringHelper.split(parameters, new String[]{NativeBridge.lookup(1248)}, false, 0, 6, null)) {
				PatternMatch parameterMatch = parameterPattern.match(parameter);
				PatternMatch.Parts parameterParts = null;
				if (parameterMatch != null) {
					parameterParts = parameterMatch.getParts();
				}

				if (parameterParts != null) {
					String key = (String) parameterParts.getMatch().getGroupValues().get(1);
					String value = (String) parameterParts.getMatch().getGroupValues().get(2);
					parameterMap.put(key, value);
				}
			}

			return new QrData(prefix, action, parameterMap);
		} else {
			throw new ActivityException(ErrorCode.QR_SCANNING_ERROR);
		}
	}

	/**
	 * ADD_DEVICE needs a non-empty process id and device model, SHARED_CONTROL needs a non-empty
	 * code, and any other action is invalid. A missing key counts the same as an empty value.
	 */
	public final boolean isValidQrData(QrData qrData) {
		Checks.checkNotNullParameter(qrData, NativeBridge.lookup(1249));
		boolean valid = false;
		String action = qrData.getAction();
		String key;

		if (Checks.areEqual(action, QrAction.ADD_DEVICE.getKey())) {
			key = QrParameter.ADD_DEVICE_PROCESS_ID.getKey();
			String processId = qrData.getParameters().get(key);

			boolean processIdEmpty;
			if ((CharSequence) processId != null && ((CharSequence) processId).length() != 0) {
				processIdEmpty = false;
			} else {
				processIdEmpty = true;
			}

			if (!processIdEmpty) {
				key = QrParameter.ADD_DEVICE_DEVICE_MODEL.getKey();
				String deviceModel = qrData.getParameters().get(key);

				boolean deviceModelEmpty;
				if ((CharSequence) deviceModel != null && ((CharSequence) deviceModel).length() != 0) {
					deviceModelEmpty = false;
				} else {
					deviceModelEmpty = true;
				}

				if (!deviceModelEmpty) {
					valid = true;
				}

				return valid;
			} else {
				return false;
			}
		} else if (Checks.areEqual(action, QrAction.SHARED_CONTROL.getKey())) {
			key = QrParameter.SHARED_CONTROL_CODE.getKey();
			String code = qrData.getParameters().get(key);

			boolean codeEmpty;
			if ((CharSequence) code != null && ((CharSequence) code).length() != 0) {
				codeEmpty = false;
			} else {
				codeEmpty = true;
			}

			if (!codeEmpty) {
				valid = true;
			}

			return valid;
		} else {
			return false;
		}
	}
}
