/*
 * Moves DataRows between JSON files and disk: it reads one file, or every .json file in a folder
 * except names ending in metadata.json, and writes a table's rows or a schema to files under a
 * service/environment folder in the working directory.
 */
package files

import db.DataRows

object ReadWrite {

  def readFile(path: os.Path): DataRows = {
    val content = os.read(path)
      .replaceAll("\n\\\\n", "\\\\n")
      .replaceAll("\t\\\\t", "\\\\t") // drop a raw newline or tab that precedes its escaped form
    val rows = upickle.default.read[DataRows](content)
    println(s"read ${rows.data.size} rows from $path")
    rows
  }

  def readFiles(fileName: String): Seq[DataRows] = {
    // Relative names resolve against the working directory; absolute ones stay as given.
    val path = os.FilePath(fileName).resolveFrom(os.pwd)
    if (os.isFile(path)) {
      Seq(readFile(path))
    } else {
      for (file <- os.list(path) if file.toString().endsWith(".json") && !file.toString().endsWith("metadata.json"))
        yield readFile(file)
    }
  }

  def writeFile(service: String, environment: String, rows: DataRows): Unit = {
    val folder = os.pwd / service / environment
    os.makeDir.all(folder)

    val file = folder / s"${rows.tableName}.json"
    // One file per table name, so a second export of the same table overwrites the first.
    os.write.over(file, rows.toJson())
    println(s"exported to $file (${rows.data.size} rows)")
  }

  def writeSchema(service: String, environment: String, schema: String): Unit = {
    val folder = os.pwd / service / environment
    os.makeDir.all(folder)

    val file = folder / "schema.md"
    os.write.over(file, schema)
    println(s"schema generated to $file")
  }

}
