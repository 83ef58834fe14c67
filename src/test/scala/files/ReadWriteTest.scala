/*
 * JUnit tests that write DataRows through ReadWrite under target/dev, read them back and check the
 * schema file.
 */
package files

import db.DataRows
import org.junit.Assert._
import org.junit.Test

class ReadWriteTest {
  val rows = DataRows("t", Seq(Map("a" -> ujson.Str("x\ny"))))
  val dir = os.pwd / "target" / "dev"

  @Test def exportsAndReadsBack(): Unit = {
    // Writing table t twice must leave only the second rows, and readFiles must skip the extra
    // metadata.json and notes.txt.
    ReadWrite.writeFile("target", "dev", DataRows("t", Nil))
    ReadWrite.writeFile("target", "dev", rows)
    os.write.over(dir / "metadata.json", "x")
    os.write.over(dir / "notes.txt", "x")
    assertEquals(Seq(rows), ReadWrite.readFiles("target/dev"))
    // A path naming one file is read the same as its directory.
    assertEquals(Seq(rows), ReadWrite.readFiles("target/dev/t.json"))
  }

  @Test def dropsRawNewlineAndTabBeforeEscaped(): Unit = {
    val file = os.pwd / "target" / "raw.json"
    // The string holds a raw newline and tab as well as escaped ones, and only the escaped forms
    // should survive.
    os.write.over(file, "{\"tableName\":\"r\",\"data\":[{\"a\":\"x\n\\ny\t\\tz\"}]}")
    assertEquals(ujson.Str("x\ny\tz"), ReadWrite.readFile(file).data.head("a"))
  }

  @Test def writesSchema(): Unit = {
    ReadWrite.writeSchema("target", "dev", "# s")
    assertEquals("# s", os.read(dir / "schema.md"))
  }
}
