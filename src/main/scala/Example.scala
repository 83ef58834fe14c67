/*
 * Reads tables from the input path, writes each one for the given service and environment, then
 * writes a markdown list of their names.
 */
import files.ReadWrite

object Example {
  def main(args: Array[String]): Unit = {
    // Exactly three arguments are needed; any other count throws a MatchError.
    val Array(input, service, environment) = args
    val tables = ReadWrite.readFiles(input)
    tables.foreach(ReadWrite.writeFile(service, environment, _))
    // Tables t and u give "# Tables\n- t\n- u\n".
    ReadWrite.writeSchema(service, environment, tables.map("- " + _.tableName).mkString("# Tables\n", "\n", "\n"))
  }
}
