/*
 * Stand-in for the CSV writer the app was built with (not served by any registry): the members
 * the app calls, handing the work on to Apache Commons CSV.
 */
package com.csv;

import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVPrinter;

import java.io.IOException;
import java.io.Writer;

public class CsvWriter {

    private final CSVPrinter printer;

    public CsvWriter(Writer writer, char delimiter) throws IOException {
        printer = new CSVPrinter(writer, CSVFormat.DEFAULT.builder().setDelimiter(delimiter).get());
    }

    public void writeRow(String[] row) {
        try {
            printer.printRecord((Object[]) row);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void close() throws IOException {
        printer.close();
    }
}
