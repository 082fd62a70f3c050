package geometry

/** A packed offset held as an object: x's float bits in the upper 32 bits, y's in the lower. */
class Offset(val packedValue: Long) {
    companion object {
        fun x(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

        fun y(packed: Long): Float = Float.fromBits((packed and 0xffffffffL).toInt())

        fun plus(first: Long, second: Long): Long =
            (x(first) + x(second)).toRawBits().toLong() shl 32 or
                ((y(first) + y(second)).toRawBits().toLong() and 0xffffffffL)
    }
}
