package app.beltario.random

/**
 * The grid and the folder list are stored under separate keys, so the two values must stay
 * distinct.
 */
private const val GRID_KEY = "random"
private const val FOLDERS_KEY = "folders"
