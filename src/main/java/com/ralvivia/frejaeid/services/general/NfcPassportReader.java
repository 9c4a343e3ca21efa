/*
 * Reads an electronic passport chip over NFC with the JMRTD and SCUBA libraries and reports
 * progress and results through ReaderCallback. startReading puts the adapter into reader mode. For
 * each discovered tag, readPassport opens an IsoDep channel and runs BAC with a key from
 * createAccessKey. It then collects a fixed set of data groups and the SOD file, and returns them
 * encoded, together with the DG1 MRZ fields as DocumentInfo. Caught failures are mapped to
 * ErrorCode values through onFailure, and stopReading leaves reader mode for the activity.
 */
package com.ralvivia.frejaeid.services.general;

import android.content.Context;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.support.v4.media.session.MediaSessionCompat;

import com.ralvivia.frejaeid.activities.general.BaseActivity;
import com.ralvivia.frejaeid.general.LogHandler;
import com.ralvivia.mobile.frejaeid.R;

import app.core2.ActivityException;
import core.DocumentInfo;
import app.core2.ErrorCode;
import app.core2.NfcReader;
import core.PassportData;

import app.core.___9;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import net.sf.scuba.smartcards.CardFileInputStream;
import net.sf.scuba.smartcards.CardService;
import net.sf.scuba.smartcards.CardServiceException;

import org.jmrtd.BACKey;
import org.jmrtd.BACKeySpec;
import org.jmrtd.PassportService;
import org.jmrtd.lds.SODFile;
import org.jmrtd.lds.icao.DG1File;
import org.jmrtd.lds.icao.MRZInfo;

public class NfcPassportReader {
    private final Context context;
    private final ErrorReporter logger;
    private final MainThreadPoster errorReporter;
    private final Base64Codec decoder;
    private final StreamUtils cardFileReader;

    /**
     * A good read calls onScanStarted, then onProgress for each stage, then onSuccess. The
     * failures the reader catches end with one onFailure in place of onSuccess.
     */
    public static interface ReaderCallback {
        public void onSuccess(PassportData passportData, DocumentInfo documentInfo);

        public void onFailure(ErrorCode errorCode);

        public void onProgress(NfcReader.NfcReadStatus nfcReadStatus);

        public void onScanStarted();
    }

    public NfcPassportReader(Context context, ErrorReporter logger, MainThreadPoster errorReporter, Base64Codec decoder, StreamUtils cardFileReader) {
        this.context = context;
        this.logger = logger;
        this.errorReporter = errorReporter;
        this.decoder = decoder;
        this.cardFileReader = cardFileReader;
    }

    /**
     * Any Throwable raised while looking up the adapter is reported and treated as no NFC support.
     */
    public boolean isNfcSupported() {
        try {
            return getNfcAdapter() != null;
        } catch (Throwable e) {
            logger.reportError(null, e);
            return false;
        }
    }

    public void startReading(BaseActivity activity, final BACKeySpec accessKey, final ReaderCallback callback) {
        NfcAdapter nfcAdapter = getNfcAdapter();
        if (nfcAdapter == null) {
            // With no adapter, the error goes to the poster instead of being thrown from here, and
            // reader mode is not enabled.
            errorReporter.postDelayedThrow(new ActivityException(ErrorCode.INTERNAL_ERROR, ___9.___78(6990)));
        } else {
            // The flags enable every listed NFC technology, so tags without ISO-DEP are also
            // delivered and are then rejected in readPassport.
            nfcAdapter.enableReaderMode(activity, new NfcAdapter.ReaderCallback() {
                @Override
                public void onTagDiscovered(Tag tag) {
                    callback.onScanStarted();
                    readPassport(tag, accessKey, callback);
                }
            }, NfcAdapter.FLAG_READER_NFC_A | NfcAdapter.FLAG_READER_NFC_B | NfcAdapter.FLAG_READER_NFC_F | NfcAdapter.FLAG_READER_NFC_V | NfcAdapter.FLAG_READER_NFC_BARCODE, null);
        }
    }

    public void stopReading(BaseActivity activity) {
        NfcAdapter nfcAdapter;
        if ((nfcAdapter = getNfcAdapter()) == null) {
            return;
        }
        nfcAdapter.disableReaderMode(activity);
    }

    public NfcAdapter getNfcAdapter() {
        return NfcAdapter.getDefaultAdapter(context);
    }

    public void readPassport(Tag tag, BACKeySpec accessKey, ReaderCallback callback) throws ActivityException {
        String encodedPhoto = null;
        PassportService passportService = null;
        CardService cardService = null;
        callback.onProgress(NfcReader.NfcReadStatus.STARTED_SCANNING);
        // Only ISO-DEP tags are accepted; other tags fail before any connection is opened.
        if (!Arrays.asList(tag.getTechList()).contains(IsoDep.class.getName())) {
            callback.onFailure(ErrorCode.NFC_UNSUPPORTED_CHIP_TYPE);
            return;
        }
        // Try-with-resources closes the IsoDep before the catch blocks and the finally block run.
        try (IsoDep isoDep = IsoDep.get(tag)) {
            isoDep.setTimeout(25000);
            cardService = CardService.getInstance(isoDep);
            passportService = new PassportService(cardService, 256, 224, false, false);
            LogHandler.enableFinestLogging(___9.___78(6988), ___9.___78(6989));
            // The order matters: open the service, select the applet, then run BAC. The file reads
            // after doBAC go over the session that BAC sets up.
            passportService.open();
            passportService.sendSelectApplet(false);
            // This status is sent after applet selection and before doBAC runs. PERSONAL_INFO_READ
            // likewise marks the start of the file loop, not its end.
            callback.onProgress(NfcReader.NfcReadStatus.AUTHENTICATION_COMPLETED);
            passportService.doBAC(accessKey);
            callback.onProgress(NfcReader.NfcReadStatus.PERSONAL_INFO_READ);
            HashMap<Integer, String> relevantFiles = new HashMap<>();
            int i = 1;
            // Tries ids 1 through 15. readFile returns null for ids it has no file for and for
            // files the chip reports missing, so the map keys are only the files actually read.
            // For example, a chip holding groups 1, 2 and 14 yields keys 1, 2 and 14.
            while (i <= 15) {
                byte[] bytes = readFile(passportService, i);
                if (bytes != null) {
                    relevantFiles.put(Integer.valueOf(i), decoder.encode(bytes));
                }
                i++;
            }
            callback.onProgress(NfcReader.NfcReadStatus.PHOTO_READ);
            // Reads file 285 and re-encodes it via SODFile. A missing file leaves encodedPhoto
            // null and the read still succeeds, while any other status word goes to the outer
            // catch.
            try (InputStream inStream = passportService.getInputStream((short) 285)) {
                encodedPhoto = decoder.encode(new SODFile(inStream).getEncoded());
            } catch (CardServiceException e) {
                // 0x6A82: file not found on the chip
                if (e.getSW() != 27266) {
                    throw e;
                }
            }
            // DG1 is read a second time here to build DocumentInfo from its MRZ.
            callback.onSuccess(new PassportData(encodedPhoto, relevantFiles), toDocumentInfo(new DG1File(new ByteArrayInputStream(readFile(passportService, 1)))));
        } catch (IOException ex) {
            ex.getMessage();
            callback.onFailure(ErrorCode.NFC_CONNECTION_LOST);
        } catch (CardServiceException ex) {
            ex.getSW();
            ex.getMessage();
            // Status words 26368 and 27013 are reported as an authentication failure, and every
            // other card error counts as a lost connection.
            callback.onFailure(ex.getSW() == 26368 || ex.getSW() == 27013 ? ErrorCode.NFC_AUTHENTICATION_FAILED : ErrorCode.NFC_CONNECTION_LOST);
        } finally {
            // Both may still be null if IsoDep.get or the service construction failed, hence the
            // checks.
            if (passportService != null) {
                passportService.close();
            }
            if (cardService != null) {
                cardService.close();
            }
        }
    }

    /**
     * Maps a data group number to its chip file id, which is 256 plus the number (1 gives 257, 14
     * gives 270), and reads the whole file. Numbers without a case, including 15 and anything
     * outside 1 to 14, return null without touching the chip.
     */
    private byte[] readFile(PassportService passportService, int fileId) throws CardServiceException, IOException {
        CardFileInputStream inputStream;
        CardFileInputStream cardFileInputStream = null;
        try {
            switch (fileId) {
                case 1:
                    inputStream = passportService.getInputStream((short) 257);
                    break;
                case 2:
                    inputStream = passportService.getInputStream((short) 258);
                    break;
                case 3:
                case 4:
                case 8:
                case 9:
                case 10:
                case 13:
                default:
                    return null;
                case 5:
                    inputStream = passportService.getInputStream((short) 261);
                    break;
                case 6:
                    inputStream = passportService.getInputStream((short) 262);
                    break;
                case 7:
                    inputStream = passportService.getInputStream((short) 263);
                    break;
                case 11:
                    inputStream = passportService.getInputStream((short) 267);
                    break;
                case 12:
                    inputStream = passportService.getInputStream((short) 268);
                    break;
                case 14:
                    inputStream = passportService.getInputStream((short) 270);
                    break;
            }
            cardFileInputStream = inputStream;
            byte[] b = cardFileReader.readBytes(cardFileInputStream);
            return b;
        } catch (CardServiceException e) {
            // 0x6A82: file not found on the chip
            if (e.getSW() != 27266) {
                throw e;
            }
            return null;
        } finally {
            // Runs on every exit, including the early null returns, where the stream is still
            // null.
            cardFileReader.closeQuietly(cardFileInputStream);
        }
    }

    /**
     * Copies the DG1 MRZ fields into a new DocumentInfo. Name and optional-data fields first pass
     * through defaultIfNull with a constant and then through string substitutions.
     */
    private DocumentInfo toDocumentInfo(DG1File dg1File) {
        MRZInfo mrzInfo = dg1File.getMRZInfo();
        DocumentInfo info = new DocumentInfo();
        info.setDocumentCode(mrzInfo.getDocumentCode());
        info.setIssuingState(mrzInfo.getIssuingState());
        // Names get a regex replaceAll followed by a literal replace, while the optional data
        // fields below get only a literal replace.
        info.setSurname(MediaSessionCompat.defaultIfNull(mrzInfo.getPrimaryIdentifier(), ___9.___78(6984)).replaceAll(___9.___78(6985), ___9.___78(6984)).replace(___9.___78(6986), ___9.___78(6987)));
        info.setGivenNames(MediaSessionCompat.defaultIfNull(mrzInfo.getSecondaryIdentifier(), ___9.___78(6984)).replaceAll(___9.___78(6985), ___9.___78(6984)).replace(___9.___78(6986), ___9.___78(6987)));
        info.setNationality(mrzInfo.getNationality());
        info.setDocumentNumber(mrzInfo.getDocumentNumber());
        info.setDateOfBirth(mrzInfo.getDateOfBirth());
        info.setGender(mrzInfo.getGender());
        info.setDateOfExpiry(mrzInfo.getDateOfExpiry());
        info.setPersonalNumber(mrzInfo.getPersonalNumber());
        info.setOptionalData1(MediaSessionCompat.defaultIfNull(mrzInfo.getOptionalData1(), ___9.___78(6984)).replace(___9.___78(6986), ___9.___78(6984)));
        info.setOptionalData2(MediaSessionCompat.defaultIfNull(mrzInfo.getOptionalData2(), ___9.___78(6984)).replace(___9.___78(6986), ___9.___78(6984)));
        return info;
    }

    /** Same as createAccessKey. */
    public BACKeySpec createKeySpec(String documentNumber, long dateOfBirthMillis, long dateOfExpiryMillis) {
        return createAccessKey(documentNumber, dateOfBirthMillis, dateOfExpiryMillis);
    }

    public BACKeySpec createAccessKey(String documentNumber, long dateOfBirthMillis, long dateOfExpiryMillis) {
        // Both dates go through formatMrzDate, so the BAC key uses the pattern from resources
        // rather than any caller format.
        return new BACKey(documentNumber, formatMrzDate(dateOfBirthMillis), formatMrzDate(dateOfExpiryMillis));
    }

    private String formatMrzDate(long timeMillis) {
        // Locale.US keeps the formatted digits ASCII on any device locale. The conversion from
        // millis uses the default time zone, so the caller's values must fall on the intended day
        // in that zone.
        return new SimpleDateFormat(context.getString(R.string.date_format_mrz_info), Locale.US).format(new Date(timeMillis));
    }
}
