/*
 * Receives detection messages, turns each kind into a threat report for a ThreatReporter, and
 * attaches a per-threat callback that the reporter calls with the outcome. onMessage branches on
 * the ordinal of the message type, casts the message to that branch's class, wraps it in an info
 * object where the branch has one, and reports only when that branch's condition holds. Each
 * callback keeps this monitor and, on an invalid response, an error or a cancel, calls the
 * matching static handler. Five of those handlers throw ThreatException, and the other eight
 * return without effect for a non-null owner.
 */
package com.ralvivia.frejaeid.general;

import app.core.ComponentEntry;
import app.core.FlagEntry;
import app.core.MessageHandler;
import app.core.ToggleEntry;
import app.core.RangeEntry;
import app.core.TextMessage;
import app.core.DualValueMessage;
import core.ScanFlags;
import app.core.SignalMessage;
import core.FlagPair;
import app.core.LabelMessage;
import app.core.ToggleMessage;
import app.core.ScrollMessage;
import app.core.ParamMessage;
import app.core.ClickMessage;
import app.core.NativeBridge;

import app.core2.ErrorCode;
import common.FilesystemScanInfo;
import app.core2.RootCheckResult;
import app.core2.OverridingAppInfo;
import app.core2.KeyboardInfo;
import common.ThreatException;
import common.RootDetectionInfo;
import app.core2.ScreenReaderInfo;
import app.core2.OffendingIntentInfo;
import common.ThreatReporter;
import app.core2.SecurityThreat;

public class SecurityMonitor implements MessageHandler {
    /**
     * Receives every report made by onMessage. Within this class it is assigned only in the
     * constructor, and it is not null-checked, so a null reporter fails at the first report.
     */
    private ThreatReporter handler;

    /**
     * For a non-null owner this returns without effect, and a null owner raises
     * NullPointerException. The foreground-override, filesystem-scanning, filesystem-watching,
     * emulator, keyboard, screen-reader and screen-mirroring handlers behave the same way.
     */
    public static void handleRooting(SecurityMonitor owner) {
        if (owner == null) {
            throw null;
        }
    }

    public static void handleForegroundOverride(SecurityMonitor owner) {
        if (owner == null) {
            throw null;
        }
    }

    public static void handleFilesystemScanning(SecurityMonitor owner) {
        if (owner == null) {
            throw null;
        }
    }

    public static void handleFilesystemWatching(SecurityMonitor owner) {
        if (owner == null) {
            throw null;
        }
    }

    /**
     * Always throws: ThreatException with the matching ErrorCode for a non-null owner, otherwise
     * NullPointerException. The repackaging, debugger, native-code-hooks and hooking-framework
     * handlers follow the same pattern.
     */
    public static void handleTaskHijacking(SecurityMonitor owner) {
        if (owner != null) {
            throw new ThreatException(ErrorCode.PROMON_TASK_HIJACKING);
        } else {
            throw null;
        }
    }

    public static void handleRepackaging(SecurityMonitor owner) {
        if (owner != null) {
            throw new ThreatException(ErrorCode.PROMON_REPACKAGING_DETECTED);
        } else {
            throw null;
        }
    }

    public static void handleEmulator(SecurityMonitor owner) {
        if (owner == null) {
            throw null;
        }
    }

    public static void handleDebuggerAttached(SecurityMonitor owner) {
        if (owner != null) {
            throw new ThreatException(ErrorCode.PROMON_DEBUGGER_ATTACHED);
        } else {
            throw null;
        }
    }

    public static void handleKeyboard(SecurityMonitor owner) {
        if (owner == null) {
            throw null;
        }
    }

    public static void handleScreenReader(SecurityMonitor owner) {
        if (owner == null) {
            throw null;
        }
    }

    public static void handleNativeCodeHooks(SecurityMonitor owner) {
        if (owner != null) {
            throw new ThreatException(ErrorCode.PROMON_NATIVE_CODE_HOOKS_PREVENTED);
        } else {
            throw null;
        }
    }

    public static void handleHookingFramework(SecurityMonitor owner) {
        if (owner != null) {
            throw new ThreatException(ErrorCode.PROMON_HOOKING_FRAMEWORK_PREVENTED);
        } else {
            throw null;
        }
    }

    public static void handleScreenMirroring(SecurityMonitor owner) {
        if (owner == null) {
            throw null;
        }
    }

    /**
     * Stores the reporter without checking it.
     */
    public SecurityMonitor(ThreatReporter handler) {
        this.handler = handler;
    }

    @Override
    public void onMessage(ParamMessage message) {

        // Each message kind is reported to the handler together with a listener for the user's answer
        switch (message.getType().ordinal()) {
            // Each branch casts to a fixed class, so a message whose class does not match its type
            // ordinal throws ClassCastException.
            case 0: {
                DualValueMessage msgPair = (DualValueMessage) message;
                RootDetectionInfo detectionInfo = new RootDetectionInfo(msgPair);
                String msgInfo = NativeBridge.getString(12310) + detectionInfo;
                boolean rooted = detectionInfo.isRooted();
                int score = detectionInfo.getScore();

                // A rooted verdict adds 100 to the score. A score of 15 alone is not reported,
                // while rooted with 15 gives 115 and is reported.
                if (rooted) {
                    score += 100;
                }

                // The report needs a score strictly above 20, so exactly 20 is dropped and 21 is
                // reported.
                if (!(score <= 20)) {
                    handler.reportWithScore(SecurityThreat.ROOTING, score, new RootingListener(this),
                            detectionInfo);
                }
                break;
            }
            // Repackaging, emulator and debugger messages are reported only when their enabled
            // flag is set. They carry no detail object.
            case 1:
                if (((TextMessage) message).isEnabled()) {
                    this.handler.report(SecurityThreat.REPACKAGING, new RepackagingListener(this));
                }
                break;
            case 2:
                if (((SignalMessage) message).isEnabled()) {
                    this.handler.report(SecurityThreat.EMULATOR, new EmulatorListener(this));
                }
                break;
            case 3:
                if (((ToggleMessage) message).isEnabled()) {
                    this.handler.report(SecurityThreat.DEBUGGER, new DebuggerListener(this));
                }
                break;
            case 5:
                FlagEntry kbFlag = (FlagEntry) message;
                KeyboardInfo keyboardInfo = new KeyboardInfo(kbFlag);
                String keyboardInfoStr = NativeBridge.getString(12309) + keyboardInfo;
                // Reported with its detail object only when the keyboard is flagged as untrusted.
                if (keyboardInfo.isKeyboardUntrusted()) {
                    this.handler.reportWithDetails(SecurityThreat.KEYBOARD, new KeyboardListener(this), keyboardInfo);
                }
                break;
            case 6:
                LabelMessage screenReaderMsg = (LabelMessage) message;
                ScreenReaderInfo screenReaderInfo = new ScreenReaderInfo(screenReaderMsg);
                String screenReaderInfoStr = NativeBridge.getString(12308) + screenReaderInfo;
                // Reported only when an untrusted screen reader is present.
                if (screenReaderInfo.isUntrustedScreenReaderPresent()) {
                    this.handler.reportWithDetails(SecurityThreat.SCREENREADER, new ScreenReaderListener(this),
                            screenReaderInfo);
                }
                break;
            case 7:
                ClickMessage clickMsg = (ClickMessage) message;
                boolean nchIssue = clickMsg.isEnabled();
                if (clickMsg.isEnabled()) {
                    this.handler.report(SecurityThreat.NATIVE_CODE_HOOKS, new NativeCodeHooksListener(this));
                }
                break;
            case 8:
                ScrollMessage hfdMsg = (ScrollMessage) message;
                boolean hfdIssue = hfdMsg.isEnabled();
                if (hfdMsg.isEnabled()) {
                    this.handler.report(SecurityThreat.HOOKING_FRAMEWORK, new HookingFrameworkListener(this));
                }
                break;
            // Foreground override is reported on every such message, with no condition.
            case 9:
                RangeEntry value = (RangeEntry) message;
                OverridingAppInfo info = new OverridingAppInfo(value);
                String infoStr = NativeBridge.getString(12307) + info;
                this.handler.reportWithDetails(SecurityThreat.FOREGROUND_OVERRIDE, new ForegroundOverrideListener(this),
                        info);
                break;
            case 10:
                ScanFlags scanFlags = (ScanFlags) message;
                FilesystemScanInfo scanInfo = new FilesystemScanInfo(scanFlags);
                String scanInfoStr = NativeBridge.getString(12306) + scanInfo;
                // Any one of the three scan flags is enough to report.
                if (scanFlags.isSecond() || scanFlags.isFirst() || scanFlags.isAny()) {
                    this.handler.reportWithDetails(SecurityThreat.FILESYSTEM_SCANNING, new FilesystemScanningListener(this),
                            scanInfo);
                }
                break;
            case 11:
                ToggleEntry watchMessage = (ToggleEntry) message;
                RootCheckResult watchInfo = new RootCheckResult(watchMessage);
                String watchInfoStr = NativeBridge.getString(12305) + watchInfo;
                // Either an su detection or a SUID/SGID detection triggers the report.
                if (watchInfo.isSuDetected() || watchInfo.isSuidOrSgidDetected()) {
                    this.handler.reportWithDetails(SecurityThreat.FILESYSTEM_WATCHING, new FilesystemWatchingListener(this), watchInfo);
                }

                break;
            case 12:
                FlagPair smMsg = (FlagPair) message;
                boolean smIssue = smMsg.isFirst();

                // Only the first flag of the pair decides the screen-mirroring report.
                if (smMsg.isFirst()) {
                    this.handler.report(SecurityThreat.SCREEN_MIRRORING, new ScreenMirroringListener(this));
                }

                break;
            case 13: {
                ComponentEntry componentEntry = (ComponentEntry) message;
                OffendingIntentInfo intentInfo = new OffendingIntentInfo(componentEntry);
                String intentInfoStr = NativeBridge.getString(12304) + intentInfo;
                // Task hijacking is reported on every such message, and its callback always ends
                // in an exception.
                this.handler.reportWithDetails(SecurityThreat.TASK_HIJACKING, new TaskHijackingListener(this), intentInfo);
                break;
            }
            // Ordinal 4 and any ordinal above 13 reach this branch and are ignored.
            default:
                break;
        }
    }
}
