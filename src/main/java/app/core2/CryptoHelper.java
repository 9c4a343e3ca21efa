/*
 * Groups the app's cryptographic operations: AES decryption and encryption (mostly through
 * CipherEngine), re-encryption under a new key, salted PIN hashing, hashing and HMAC, recovery of
 * an RSA private key from an encrypted PKCS#8 blob, and signing. Most operations turn failures
 * into ActivityException with an operation-specific ErrorCode. Intermediate secret buffers, such
 * as the salted PIN and decrypted plaintext, go to ByteArrays.wipe in finally blocks, on success
 * and on failure alike.
 */
package app.core2;

import app.core.NativeBridge;

import com.ralvivia.frejaeid.services.general.Base64Codec;
import com.ralvivia.frejaeid.services.general.ByteArrays;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.interfaces.RSAPrivateKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.EncryptedPrivateKeyInfo;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoHelper {
   private final Base64Codec keyProvider;
   private final CipherEngine aesHelper;
   private final ByteArrays bufferPool;

   public CryptoHelper(Base64Codec keyProvider, ByteArrays bufferPool) {
      this.aesHelper = new CipherEngine(bufferPool);
      this.keyProvider = keyProvider;
      this.bufferPool = bufferPool;
   }

   // Reads the encoded parameter bytes and drops their two-byte header.
   private byte[] unwrapKeyBytes(byte[] keyData) throws IOException {
      byte[] data = null;

      byte[] result;
      try {
         data = new javax.crypto.EncryptedPrivateKeyInfo(keyData).getAlgParameters().getEncoded();
         // Fewer than two encoded bytes makes the array size negative and throws. For an 18-byte
         // encoding, the 16 bytes from index 2 onward are kept.
         byte[] stripped = new byte[data.length - 2];
         System.arraycopy(data, 2, stripped, 0, stripped.length);
         result = stripped;
      } finally {
         // Runs even when parsing throws, in which case data may still be null.
         this.bufferPool.wipe(data);
      }

      return result;
   }

   /**
    * The second argument carries both parts: the first 16 bytes are the IV and the rest is
    * ciphertext. Example: a 48-byte input gives a 16-byte IV and 32 bytes to decrypt.
    */
   public byte[] decryptAes(SecretKey secretKey, byte[] iv) {
      try {
         Cipher cipher = Cipher.getInstance(NativeBridge.___78(8597));
         byte[] truncatedIv = Arrays.copyOfRange(iv, 0, 16);
         // Input shorter than 16 bytes makes this copyOfRange throw IllegalArgumentException,
         // which the catches below do not turn into ActivityException.
         byte[] encryptedData = Arrays.copyOfRange(iv, truncatedIv.length, iv.length);
         cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(truncatedIv));
         return cipher.doFinal(encryptedData);
      } catch (NoSuchPaddingException | NoSuchAlgorithmException e) {
         throw new ActivityException(ErrorCode.AES_DECRYPT_ERROR, e);
      } catch (InvalidAlgorithmParameterException e) {
         throw new ActivityException(ErrorCode.AES_DECRYPT_ERROR, e);
      } catch (InvalidKeyException e) {
         throw new ActivityException(ErrorCode.AES_DECRYPT_ERROR, e);
      } catch (BadPaddingException e) {
         throw new ActivityException(ErrorCode.AES_DECRYPT_ERROR, e);
      } catch (IllegalBlockSizeException e) {
         throw new ActivityException(ErrorCode.AES_DECRYPT_ERROR, e);
      }
   }

   public byte[] decryptAesCbc(byte[] key, byte[] data, AesKeySize keySize) {
      try {
         return this.aesHelper.decrypt(key, data, keySize);
      } catch (ActivityException e) {
         throw new ActivityException(ErrorCode.AES_DECRYPT_ERROR, e);
      }
   }

   public byte[] decryptSafe(byte[] key, byte[] data, AesKeySize keySize) {
      try {
         return this.aesHelper.decryptRaw(key, data, keySize);
      } catch (Exception e) {
         throw new ActivityException(ErrorCode.AES_DECRYPT_ERROR, e);
      }
   }

   public byte[] encryptAesCbc(byte[] key, byte[] data, AesKeySize keySize) {
      try {
         return this.aesHelper.encrypt(key, data, keySize);
      } catch (Exception e) {
         throw new ActivityException(ErrorCode.AES_ENCRYPT_ERROR, e);
      }
   }

   public byte[] reencryptAes(byte[] ciphertext, byte[] originalKey, byte[] newKey, AesKeySize keySize) {
      byte[] plainText = null;

      byte[] result;
      try {
         // Decrypts with originalKey, then encrypts the plaintext under newKey. Note that
         // encryptWithKey takes the plaintext before the key.
         plainText = this.aesHelper.decrypt(originalKey, ciphertext, keySize);
         result = this.aesHelper.encryptWithKey(plainText, newKey, keySize);
      } catch (Exception e) {
         throw new ActivityException(ErrorCode.AES_RE_ENCRYPT_ERROR, e);
      } finally {
         this.bufferPool.wipe(plainText);
      }

      return result;
   }

   public byte[] createPinHash(String pin, KeyPair2 keyPair) {
      byte[] saltedPin = null;

      byte[] result;
      try {
         // The PIN's bytes in the decoded charset are followed by the key pair's salt, then hashed
         // with SHA256. A hashing failure already wrapped as CALCULATE_HASH_ERROR is wrapped again
         // as CREATE_PIN_HASH_KEY_ERROR.
         saltedPin = this.bufferPool.concat(pin.getBytes(NativeBridge.___78(8598)), keyPair.getSalt());
         result = this.calculateHash(saltedPin, HmacAlgorithm.SHA256);
      } catch (Exception e) {
         throw new ActivityException(ErrorCode.CREATE_PIN_HASH_KEY_ERROR, e);
      } finally {
         this.bufferPool.wipe(saltedPin);
      }

      return result;
   }

   public DiffieHellmanKeyExchange createSigner() {
      return new DiffieHellmanKeyExchange(this.bufferPool);
   }

   public RSAPrivateKey decryptPrivateKey(String encryptedKey, byte[] key) {
      try {
         // The encoded key is decoded twice: once to parse the encrypted key info, and once to
         // pull out parameter bytes that serve as the IV.
         EncryptedPrivateKeyInfo encryptedInfo = new EncryptedPrivateKeyInfo(this.keyProvider.decode(encryptedKey));
         SecretKeySpec skeySpec = new SecretKeySpec(key, NativeBridge.___78(8599));
         Cipher cipher = Cipher.getInstance(NativeBridge.___78(8600));
         byte[] pbes2Parameters = this.unwrapKeyBytes(this.keyProvider.decode(encryptedKey));
         // Mode 2 is Cipher.DECRYPT_MODE; the initialized cipher is what getKeySpec uses to
         // recover the PKCS#8 key spec.
         cipher.init(2, skeySpec, new IvParameterSpec(pbes2Parameters));
         PKCS8EncodedKeySpec keySpec = encryptedInfo.getKeySpec(cipher);
         KeyFactory kf = KeyFactory.getInstance(NativeBridge.___78(8601));
         return (RSAPrivateKey)kf.generatePrivate(keySpec);
      } catch (NoSuchAlgorithmException e) {
         throw new ActivityException(ErrorCode.EXTRACT_PRIVATE_KEY_ERROR, e);
      } catch (InvalidKeyException e) {
         throw new ActivityException(ErrorCode.EXTRACT_PRIVATE_KEY_ERROR, e);
      } catch (InvalidKeySpecException e) {
         throw new ActivityException(ErrorCode.EXTRACT_PRIVATE_KEY_ERROR, e);
      } catch (IOException e) {
         throw new ActivityException(ErrorCode.EXTRACT_PRIVATE_KEY_ERROR, e);
      } catch (NoSuchPaddingException e) {
         throw new ActivityException(ErrorCode.EXTRACT_PRIVATE_KEY_ERROR, e);
      } catch (InvalidAlgorithmParameterException e) {
         throw new ActivityException(ErrorCode.EXTRACT_PRIVATE_KEY_ERROR, e);
      }
   }

   public byte[] calculateHash(byte[] data, HmacAlgorithm algorithm) {
      try {
         return this.aesHelper.hash(data, algorithm);
      } catch (Exception e) {
         throw new ActivityException(ErrorCode.CALCULATE_HASH_ERROR, e);
      }
   }

   public byte[] calculateHmac(byte[] data, byte[] key, HmacAlgorithm algorithm) {
      try {
         return this.aesHelper.hmac(data, key, algorithm);
      } catch (Exception e) {
         throw new ActivityException(ErrorCode.CALCULATE_HMAC_ERROR, e);
      }
   }

   public byte[] embedKey(byte[] target, byte[] marker) {
      // The offset comes from the signed sum of the last four bytes, and Java's % keeps the sign,
      // so idx ranges from 17 to 47. Example: trailing bytes 1, 2, 3, 4 sum to 10, giving idx 42.
      // Trailing bytes -1 each sum to -4, giving idx 28.
      int i4 = target[target.length - 1] + target[target.length - 2] + target[target.length - 3];
      int i5 = i4 + target[target.length - 4];
      int idx = 32 + i5 % 16;
      byte[] extracted = new byte[32];
      System.arraycopy(target, idx, extracted, 0, 32);
      int j = 0;

      // j advances in the loop header and i in the body, so both always equal the same index. The
      // marker therefore needs at least 32 bytes, and target at least idx plus 32.
      for (int i = 0; i < extracted.length; j++) {
         extracted[i] = (byte)(extracted[i] ^ marker[j]);
         i++;
      }

      // The 32 XORed bytes are written into a copy, so the caller's target array is left
      // unchanged.
      byte[] result = Arrays.copyOf(target, target.length);
      System.arraycopy(extracted, 0, result, idx, 32);
      return result;
   }

   public byte[] signText(byte[] message, PrivateKey privateKey) {
      try {
         // The algorithm comes from a decoded name; every checked failure becomes SIGN_TEXT_ERROR.
         Signature signature = Signature.getInstance(NativeBridge.___78(8602));
         signature.initSign(privateKey);
         signature.update(message);
         return signature.sign();
      } catch (NoSuchAlgorithmException | SignatureException | InvalidKeyException e) {
         throw new ActivityException(ErrorCode.SIGN_TEXT_ERROR, e);
      }
   }
}
