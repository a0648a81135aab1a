/*
 * Encrypts files, decrypts hex-encoded assets, builds and checks path signatures, and turns paths
 * into letter-only directory names; every algorithm name, charset and separator comes from a
 * StringDecoder call. encryptFile writes the raw key bytes, then a decoded string, then a 16-byte
 * IV, then the ciphertext. decryptAsset reads a hex text asset as 16 key bytes, a 48-character
 * signature, a 16-byte IV and the ciphertext, and decrypts only when verifySignature accepts the
 * signature for a decoded prefix plus the file name. createSignedString and verifySignature share
 * one layout, in which 16 random characters are interleaved with hash characters. Caught failures
 * are logged through LogUtil and end in an empty string or a silent return.
 */
package forMet.raldeNor.dreAssociationUni.cache;

import android.content.Context;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class FileCrypto {
    private final static String TAG = StringDecoder.decodeSeeded(new byte[]{}, (byte) -24, new byte[]{});

    public static String readAssetText(Context context, String file) throws IOException {
        // Lines are joined with no separator, so line breaks in the asset are dropped, and a hex
        // payload split across lines reads back as one string.
        InputStreamReader inputStreamReader = new InputStreamReader(context.getResources().getAssets().open(file), StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -24));
        BufferedReader reader = new BufferedReader(inputStreamReader);
        String result = "";
        String line;
        while ((line = reader.readLine()) != null){
            result += line;
        }
        return result;
    }

    public static byte[] hexToBytes(String input) {
        // An empty input gives null. An odd-length input ignores its last character, and a non-hex
        // digit throws NumberFormatException from parseInt.
        if (input.length() < 1) return null;

        byte[] result = new byte[input.length() / 2];

        for (int a = 0; a < input.length() / 2; a += 1) {
            // Each pair is high * 16 + low: "1F" gives 1 * 16 + 15 = 31, and "FF" gives 255, which
            // the cast stores as -1.
            result[a] = (byte) (Integer
                    .parseInt(input.substring(a * 2, a * 2 + 1), 16)
                    * 16 + Integer.parseInt(
                    input.substring(a * 2 + 1, a * 2 + 2), 16));
        }

        return result;
    }

    public static void encryptFile(String input, String output){
        try {
            FileInputStream inputStream = new FileInputStream(input);
            FileOutputStream outputStream = new FileOutputStream(output);
            //生成key
            KeyGenerator keyGenerator = KeyGenerator.getInstance(StringDecoder.decodeLeading((byte) -24, new byte[]{}, new byte[]{}));
            keyGenerator.init(128);
            Key key = keyGenerator.generateKey();
            byte[] keyBytes = key.getEncoded();//key
            // The raw key bytes are written ahead of everything else in the output, so a reader
            // can rebuild the key from the first bytes of the file.
            outputStream.write(keyBytes);
            SecretKeySpec cipherKey = new SecretKeySpec(keyBytes, StringDecoder.decodeLeading((byte) -24, new byte[]{}, new byte[]{}));
            //生成iv
            byte[] ivBytes = new byte[16];
            // The IV comes from java.util.Random seeded with the current time and is written after
            // the decoded string.
            new Random(System.currentTimeMillis()).nextBytes(ivBytes);
            IvParameterSpec ivSpec = new IvParameterSpec(ivBytes);
            outputStream.write(StringDecoder.decodeLeading((byte) -24, new byte[]{}, new byte[]{}).getBytes());
            outputStream.write(ivBytes);//iv
            Cipher cipher = Cipher.getInstance(StringDecoder.decodeSeeded(new byte[]{}, (byte) -24, new byte[]{}));
            cipher.init(Cipher.ENCRYPT_MODE, cipherKey, ivSpec);
            CipherInputStream cipherInputStream = new CipherInputStream(inputStream, cipher);
            byte[] buffer = new byte[1024];
            int len;
            // CipherInputStream encrypts as the plain file is read, so the output is written chunk
            // by chunk without holding the whole file in memory.
            while ((len = cipherInputStream.read(buffer)) != -1){
                outputStream.write(buffer, 0, len);
            }
            cipherInputStream.close();
            outputStream.close();
        } catch (InvalidKeyException e) {
            // Each failure is only logged, so the caller gets no signal and the output file may
            // already exist with part of its content.
            LogUtil.logDebug(TAG, e.getMessage());
        } catch (FileNotFoundException e) {
            LogUtil.logDebug(TAG, e.getMessage());
        } catch (NoSuchAlgorithmException e){
            LogUtil.logDebug(TAG, e.getMessage());
        } catch (NoSuchPaddingException e) {
            LogUtil.logDebug(TAG, e.getMessage());
        } catch (InvalidAlgorithmParameterException e){
            LogUtil.logDebug(TAG, e.getMessage());
        } catch (IOException e){
            LogUtil.logDebug(TAG, e.getMessage());
        }
    }

    public static String decryptAsset(Context context, String file)
    {
        try
        {
             /* Read the contents */
            String contents = readAssetText(context, file);
            // The signature must match this decoded prefix joined to the asset name, so an asset
            // is tied to its name.
            String path = StringDecoder.decodeLeading((byte) -24, new byte[]{}, new byte[]{}) + file;
            ByteArrayInputStream bytesInputStream = new ByteArrayInputStream(hexToBytes(contents));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            /* Read the key and the signature */
            byte[] keyBytes = new byte[16];
            byte[] signature = new byte[48];
            // The read order is fixed: 16 key bytes, then 48 signature bytes, then 16 IV bytes,
            // with everything after that treated as ciphertext.
            bytesInputStream.read(keyBytes);
            bytesInputStream.read(signature);
            // The signature bytes become a String in the platform default charset; on a mismatch
            // nothing is decrypted and the result is "".
            if(!verifySignature(path, new String(signature)))
                return "";
            SecretKeySpec cipherKey = new SecretKeySpec(keyBytes, StringDecoder.decodeLeading((byte) -24, new byte[]{}, new byte[]{}));
            //读取iv
            byte[] ivBytes = new byte[16];
            bytesInputStream.read(ivBytes);
            IvParameterSpec ivSpec = new IvParameterSpec(ivBytes);
            Cipher cipher = Cipher.getInstance(StringDecoder.decodeSeeded(new byte[]{}, (byte) -24, new byte[]{}));
            cipher.init(Cipher.DECRYPT_MODE, cipherKey, ivSpec);
            CipherInputStream cipherInputStream = new CipherInputStream(bytesInputStream, cipher);
            byte[] buffer = new byte[1024];
            int len;
            while ((len = cipherInputStream.read(buffer)) != -1){
                out.write(buffer, 0, len);
            }
            cipherInputStream.close();

            // The plaintext is decoded with the platform default charset.
            return out.toString();
        } catch (InvalidKeyException e) {
            LogUtil.logDebug(TAG, e.getMessage());
        } catch (FileNotFoundException e) {
            LogUtil.logDebug(TAG, e.getMessage());
        } catch (NoSuchAlgorithmException e){
            LogUtil.logDebug(TAG, e.getMessage());
        } catch (NoSuchPaddingException e) {
            LogUtil.logDebug(TAG, e.getMessage());
        } catch (InvalidAlgorithmParameterException e){
            LogUtil.logDebug(TAG, e.getMessage());
        } catch (IOException e){
            LogUtil.logDebug(TAG, e.getMessage());
        }

        return "";
    }

    /**
     *@description 将地址按照分割字符串生成加密文件夹
     *@param path       原始地址
     *@return           加密的地址
     */
    public static String resolveSecureDir(String path)
    {
        LogUtil.logVerbose(StringDecoder.decodeLeading((byte) -24, new byte[]{}, new byte[]{}), StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -24) + path);
        StringBuilder logicalPathBuilder = new StringBuilder();
        try
        {
            String[] dirNames = path.split(StringDecoder.decodeLeading((byte) -24, new byte[]{}, new byte[]{}));
            // The number of directory levels is the length of the segment at index min(n-1, 2) mod
            // 3, capped at n-1. For example, ["a","bb","cccc","x"] gives 4 % 3 = 1 level, and a
            // path that splits into a single segment gives 0.
            int remain = dirNames[Math.min(dirNames.length - 1, 2)].length() % 3;
            remain = Math.min(remain, dirNames.length-1);
            for (int i = 0; i < remain; i++){
                String name = hashString(dirNames[i]);
                // Each level's name is the next segment encrypted under a key from the current
                // segment's hash, so it depends on both neighbouring segments.
                logicalPathBuilder.append(encryptToName(name, dirNames[i + 1]));
                logicalPathBuilder.append(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -24));
            }
            /// 文件存放路径
            File file = new File(logicalPathBuilder.toString());
            // The directories are created from the name built so far; the result of mkdirs is
            // ignored, and any exception is logged while a path is still returned.
            file.mkdirs();
        } catch(Exception e)
        {
            LogUtil.logDebug(TAG, e.getMessage());
        }
        // The last component encrypts the whole path with a key from the whole path's hash, and it
        // is appended even when directory creation failed.
        return logicalPathBuilder.append(encryptToName(hashString(path), path)).toString();
    }

    private static String bytesToHex(byte[] datas)
    {
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < datas.length; i++){
            // Masking with 0xFF treats the byte as unsigned, and single digits get a leading zero:
            // -1 becomes "FF" and 10 becomes "0A".
            String str = Integer.toHexString(datas[i] & 0xFF);
            if (str.length() == 1){
                str = "0" + str;
            }
            stringBuffer.append(str.toUpperCase());
        }

        return stringBuffer.toString();
    }

    public static String readRawResourceText(Context context, int rawId) throws IOException {
        InputStreamReader inputStreamReader = new InputStreamReader(context.getResources().openRawResource(rawId), StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -24));
        BufferedReader reader = new BufferedReader(inputStreamReader);
        String result = "";
        String line;
        while ((line = reader.readLine()) != null){
            result += line;
        }

        return result;
    }

    private static String toLetterName(byte[] data)
    {
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < data.length; i++){
            int ch = data[i] & 0xFF;
            // ch % 58 + 65 lands in 65..122, and the six non-letters 91..96 are moved to lowercase
            // by % 26 + 97; for example, 91 gives 13 + 97 = 110, 'n', so the output holds only A-Z
            // and a-z.
            ch = ch % 58 + 65;
            if (ch > 90 && ch < 97) ch = ch % 26 + 97;
            stringBuffer.append((char) ch);
        }
        String out = stringBuffer.toString();
        // A name longer than 15 characters is cut to length % 12 + 4 characters, which is always
        // 4..15: 16 characters give 8 and 32 give 12.
        if (out.length() > 15) out = out.substring(0, out.length() % 12 + 4);

        return out;
    }

    private static String encryptToName(String key, String name)
    {
        try
        {
            Cipher cipher = Cipher.getInstance(StringDecoder.decodeLeading((byte) -24, new byte[]{}, new byte[]{}));
            // The first 16 characters of the key string become the key bytes and the rest become
            // the IV bytes, both in the platform default charset.
            String cKey = key.substring(0, 16);
            String cIV = key.substring(16);
            SecretKeySpec cipherKey = new SecretKeySpec(cKey.getBytes(), StringDecoder.decodeLeading((byte) -24, new byte[]{}, new byte[]{}));
            IvParameterSpec ivSpec = new IvParameterSpec(cIV.getBytes());
            cipher.init(Cipher.ENCRYPT_MODE, cipherKey, ivSpec);
            byte[] data = cipher.doFinal(name.getBytes(StringDecoder.decodeLeading((byte) -24, new byte[]{}, new byte[]{})));
            return toLetterName(data);
        } catch (Exception ex ){
            LogUtil.logDebug(TAG, ex.getMessage());
        }

        // On any failure the name is empty, so resolveSecureDir appends nothing for that level.
        return "";
    }

    public static boolean verifySignature(String input, String signString)
    {
        // 每3个字符: 哈希的两个字符中间夹一个随机字符
        char[] signature = new char[32];
        char[] rnd = new char[16];
        // There are 16 triplets: in each, the first and third characters are hash characters and
        // the middle one is random, so "A7B" yields "AB" for the signature and "7" for the random
        // part. signString needs at least 48 characters.
        for(int i = 0; i < 48; i=i+3)
        {
            signature[(int)i / 3 * 2] = signString.charAt(i);
            signature[(int)i / 3 * 2 + 1] = signString.charAt(i + 2);
            rnd[(int)i / 3] = signString.charAt(i + 1);
        }
        // The random characters are appended to the input before hashing, the same way
        // createSignedString does.
        String meta = input + new String(rnd);
        if(hashString(meta).equals(new String(signature)))
            return true;

        return false;
    }

    public static String hashString(String input)
    {
        // This decoded value is what is returned if the digest algorithm is unavailable.
        String result = StringDecoder.decodeLeading((byte) -24, new byte[]{}, new byte[]{});
        try
        {
            MessageDigest digest = MessageDigest.getInstance(StringDecoder.decodeLeading((byte) -24, new byte[]{}, new byte[]{}));
            digest.update(input.getBytes());
            result = bytesToHex(digest.digest());
        } catch (NoSuchAlgorithmException e)
        {
            LogUtil.logDebug(TAG, e.getMessage());
        }

        return result;
    }

    public static String createSignedString(String dir)
    {
        Random rand = new Random();
        int max = 16;
        StringBuilder rndBuilder = new StringBuilder(max);

        // Each nextInt result has 1 to 8 digits, so the two together give 2 to 16 characters. For
        // example, 12345 and 678 give "12345678", whose 8 characters lead to 8 appends of the
        // decoded filler.
        rndBuilder.append(rand.nextInt(99999999));
        rndBuilder.append(rand.nextInt(99999999));
        /// 只要16位
        int length = rndBuilder.length();
        if (length < max){
            for (int i = 0; i < max - length; i++){
                rndBuilder.append(StringDecoder.decodeSeeded(new byte[]{}, (byte) -24, new byte[]{}));
            }
        }
        String rnd = rndBuilder.toString();
        String hash = hashString(dir + rnd);
        char[] sign = new char[48];
        // Hash character 2k goes to position 3k, random character k to 3k+1 and hash character
        // 2k+1 to 3k+2, which is the reverse of what verifySignature does.
        for(int i = 0; i < 48; i = i + 3){
            sign[i] = hash.charAt((int)i / 3 * 2);
            sign[i + 1] = rnd.charAt((int)i / 3);
            sign[i + 2] = hash.charAt((int)i /3 * 2 + 1);
        }

        return new String(sign);
    }

}
