package app.beltario.data

/**
 * Ordre des dossiers par nom, insensible à la casse.
 */
internal class FolderNameComparator : Comparator<Folder> {
    /**
     * Both names are lowercased before comparing, so "photos" and "Photos" compare equal and their
     * relative order depends on the sort used.
     */
    override fun compare(a: Folder, b: Folder): Int =
        a.name.lowercase().compareTo(b.name.lowercase())
}
