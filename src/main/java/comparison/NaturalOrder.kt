package comparison

/** The comparator behind naturalOrder(): compares by the values' own compareTo. */
internal object NaturalOrder : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = a.compareTo(b)
}
