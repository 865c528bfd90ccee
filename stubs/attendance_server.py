#!/usr/bin/env python3
"""Stand-in for the app's attendance web service (android.asmx, SOAP 1.1, .NET style).

Usage: python3 stubs/attendance_server.py PORT DATAFILE

Listens on 127.0.0.1:PORT and answers MonthlyAttendance and Employee_MonthlyAttendance from
DATAFILE, a CSV of daily records: EmpCode,EmployeeName,login,date (dd/MM/yyyy),status
(P present, A absent, WO weekly off, L leave),intime,outtime (HH:MM, empty when not punched).
"""
import csv
import sys
from datetime import datetime
from http.server import BaseHTTPRequestHandler, HTTPServer
from xml.etree import ElementTree
from xml.sax.saxutils import escape

NS = "http://tempuri.org/"
ENVELOPE = ('<?xml version="1.0" encoding="utf-8"?><soap:Envelope '
            'xmlns:soap="http://schemas.xmlsoap.org/soap/envelope/"><soap:Body>%s</soap:Body></soap:Envelope>')


def records(login, date1):
    month = datetime.strptime(date1, "%d/%m/%Y").strftime("%m/%Y")
    date = lambda r: datetime.strptime(r["date"], "%d/%m/%Y")
    with open(DATAFILE, newline="") as f:
        return sorted((r for r in csv.DictReader(f) if r["login"] == login and date(r).strftime("%m/%Y") == month),
                      key=date)


def hours_worked(intime, outtime):
    if not intime or not outtime:
        return ""
    minutes = int((datetime.strptime(outtime, "%H:%M") - datetime.strptime(intime, "%H:%M")).total_seconds()) // 60
    return "%02d:%02d" % (minutes // 60, minutes % 60)


def monthly_attendance(rows):
    if not rows:
        return []
    count = lambda status: str(sum(1 for r in rows if r["status"] == status))
    return [[("EmpCode", rows[0]["EmpCode"]), ("EmployeeName", rows[0]["EmployeeName"]), ("In1", count("P")),
             ("Out1", count("A")), ("Status", count("WO")), ("HoursWorks", count("L"))]]


def employee_monthly_attendance(rows):
    return [[("DateOFFICE", r["date"]), ("status", r["status"]), ("intime", r["intime"]),
             ("Outtime", r["outtime"]), ("HoursWorked", hours_worked(r["intime"], r["outtime"]))] for r in rows]


OPERATIONS = {"MonthlyAttendance": monthly_attendance, "Employee_MonthlyAttendance": employee_monthly_attendance}


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        if self.path.split("?")[0] != "/android.asmx":
            return self.send_error(404)
        op = self.headers.get("SOAPAction", "").strip('"')[len(NS):]
        try:
            body = ElementTree.fromstring(self.rfile.read(int(self.headers["Content-Length"])))
            request = next(body.iter("{%s}%s" % (NS, op)))
            params = {e.tag.split("}")[-1]: e.text or "" for e in request}
            rows = OPERATIONS[op](records(params["loginname"], params["Date1"]))
        except Exception as e:
            return self.answer(500, "<soap:Fault><faultcode>soap:Server</faultcode><faultstring>%s</faultstring>"
                                    "</soap:Fault>" % escape(repr(e)))
        data = "<NewDataSet>%s</NewDataSet>" % "".join(
            "<sharad>%s</sharad>" % "".join("<%s>%s</%s>" % (k, escape(v), k) for k, v in row) for row in rows)
        self.answer(200, '<%sResponse xmlns="%s"><%sResult>%s</%sResult></%sResponse>'
                    % (op, NS, op, escape(data), op, op))

    def answer(self, code, body):
        payload = (ENVELOPE % body).encode("utf-8")
        self.send_response(code)
        self.send_header("Content-Type", "text/xml; charset=utf-8")
        self.send_header("Content-Length", str(len(payload)))
        self.end_headers()
        self.wfile.write(payload)


if __name__ == "__main__":
    DATAFILE = sys.argv[2]
    server = HTTPServer(("127.0.0.1", int(sys.argv[1])), Handler)
    print("serving on 127.0.0.1:%d" % server.server_port, flush=True)
    server.serve_forever()
