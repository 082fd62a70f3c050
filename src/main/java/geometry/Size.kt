package geometry

/** Reads a packed size: the width's float bits in the upper 32 bits, the height's in the lower. */
object Size {
    fun width(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

    fun height(packed: Long): Float = Float.fromBits((packed and 0xffffffffL).toInt())
}
