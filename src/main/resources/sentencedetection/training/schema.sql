-- the table of sentences that TrainingDataMaker draws from
CREATE TABLE IF NOT EXISTS sentences (
	s_id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
	sentence TEXT NOT NULL
) DEFAULT CHARSET=utf8mb4;
