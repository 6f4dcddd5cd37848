/*
 * Formats bytes as hex, joins arrays, sums bytes into a one-byte check code and computes a keyed
 * HMAC. The functions keep no state and do not depend on one another, so callers may use them in
 * any order.
 */
package app.bluetooth.scan

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Byte helpers of the door reader's frames: hex text, joins, the check code (the low byte of the
 * sum of the bytes it covers) and the HMAC that proves the card.
 */
object BleCodec {
    /** Two lower-case hex digits a byte. */
    fun bytesToHexString(bytes: ByteArray?): String {
        val text = StringBuilder()
        // Masking with 0xFF makes negative bytes print as two digits: -1 becomes "ff", not
        // "ffffffff". A null array gives an empty string.
        bytes?.forEach { text.append(String.format("%02x", it.toInt() and 0xFF)) }
        return text.toString()
    }

    /** One byte as hex without a leading zero: 0x01 gives "1". */
    fun byteToHexString(b: Byte): String = Integer.toHexString(b.toInt() and 0xFF)

    /** The eight bytes of the value, most significant first. */
    fun LongToBytes(value: Long): ByteArray = ByteArray(8) { (value shr (56 - 8 * it)).toByte() }

    fun transformByte(bytes: List<Byte>): ByteArray = bytes.toByteArray()

    fun concatByte(first: ByteArray, second: ByteArray): ByteArray = first + second

    fun concatByte(first: ByteArray, second: Byte): ByteArray = first + second

    /**
     * Each byte counts as 0..255 and only the low eight bits of the total are kept: 0xFF plus 0x02
     * sums to 0x101, which returns 0x01. A null first array adds nothing.
     */
    fun calcCheckCode(first: ByteArray?, second: ByteArray): Byte {
        var sum = 0
        first?.forEach { sum += it.toInt() and 0xFF }
        second.forEach { sum += it.toInt() and 0xFF }
        return sum.toByte()
    }

    /** The MAC of message keyed by secret (algorithm e.g. "HmacSHA256"). */
    fun rowHmacSha(secret: String, message: String, algorithm: String): ByteArray {
        val mac = Mac.getInstance(algorithm)
        // Key and message are the strings' UTF-8 bytes, Kotlin's default for toByteArray; an
        // unknown algorithm name makes getInstance throw NoSuchAlgorithmException.
        mac.init(SecretKeySpec(secret.toByteArray(), algorithm))
        return mac.doFinal(message.toByteArray())
    }
}
