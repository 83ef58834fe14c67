/*
 * Holds one table's name and its rows of JSON values, serialised with upickle.
 */
package db

import upickle.default._

case class DataRows(tableName: String, data: Seq[Map[String, ujson.Value]]) {
  def toJson(): String = write(this)
}

object DataRows {
  /**
   * macroRW derives the ReadWriter that the write call in toJson needs.
   */
  implicit val rw: ReadWriter[DataRows] = macroRW
}
